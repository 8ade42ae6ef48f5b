/*
 * Round-trips feed sources through the top bar menu's export and import actions for OPML and for
 * backups. Three feeds with differing settings and a changed openInApp preference are stored. Both
 * files are exported through faked document pickers and parsed back, then the store is emptied and
 * each file is imported in turn. The backup must restore every feed field except the id, and the
 * preference too; OPML must restore title, url and tag; a file that is not OPML must show a
 * failure toast and add nothing. The Choreographer is paused, so frames run only when settle moves
 * the looper clock.
 */
package com.eltato.feeder.ui.sources

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eltato.feeder.MainActivity
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.popupNodes
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import unnamed.BackupFile
import unnamed.Feed
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupActionsTest {
    /**
     * Taken from the same Koin graph as the app, so what the test writes here is what the screen
     * reads and exports.
     */
    private val dao = get<FeedSourceDao>(FeedSourceDao::class.java)
    private val prefs = get<FeedPreferences>(FeedPreferences::class.java)

    /**
     * Drops the database id, which re-inserting changes, and sorts by title, so insertion order
     * doesn't matter to the comparison.
     */
    private fun settingsOf(feeds: List<Feed>) = feeds.map { it.copy(id = 0) }.sortedBy { it.title }

    @Test
    fun opmlAndBackupFilesBringTheSourcesBackInAFreshInstall() {
        runBlocking {
            // Empties the store so only these three feeds are exported; each one changes one
            // setting: full text, disabled, and tag.
            dao.deleteAll()
            dao.insert(Feed(title = "Plain", url = URL("http://h/a.xml"), fullTextByDefault = true))
            dao.insert(Feed(title = "Off", url = URL("http://h/b.xml"), isEnabled = false))
            dao.insert(Feed(title = "Tagged", url = URL("http://h/c.xml"), tag = "News"))
            // A preference that is not at its default, to check that the backup carries settings
            // as well as feeds.
            prefs.openInApp.set(false)
        }
        val before = settingsOf(runBlocking { dao.loadAll() })
        // an open dropdown menu makes Compose ask for frames without end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Tabs sorted left to right; index 1 is the second tab of the tab bar.
        tabs(activity).sortedBy { it.boundsInRoot.left }[1].config[SemanticsActions.OnClick].action!!()
        settle()
        val dir = File(activity.filesDir, "picked").apply { mkdirs() }
        val opml = File(dir, "feeds.opml")
        val backup = File(dir, "backup.json")
        // the files are named with the time: ISO date, 'T', hour_minute_second
        val stamp = "\\d{4}-\\d\\d-\\d\\dT\\d\\d_\\d\\d_\\d\\d"
        // The lambda checks the file name suggested to the picker through EXTRA_TITLE.
        pick(activity, R.string.export_opml, Intent.ACTION_CREATE_DOCUMENT, opml) { assertTrue(it, Regex("neofeed-$stamp\\.opml").matches(it!!)) }
        pick(activity, R.string.export_backup, Intent.ACTION_CREATE_DOCUMENT, backup) { assertTrue(it, Regex("neofeed-backup-$stamp\\.json").matches(it!!)) }
        // The files are written after the picker answers, so this waits until both have content.
        waitFor { opml.length() > 0 && backup.length() > 0 }
        for (file in listOf(opml, backup)) {
            // Both formats must parse with BackupFile.parse to the same urls and tags; an untagged
            // feed's tag is the empty string.
            assertEquals(listOf("http://h/a.xml" to "", "http://h/b.xml" to "", "http://h/c.xml" to "News"),
                BackupFile.parse(file.readText()).feeds.map { it.url.toString() to it.tag }.sortedBy { it.first })
        }

        // a fresh install: no sources, default settings (a theme setting would recreate the activity)
        runBlocking { dao.deleteAll(); prefs.openInApp.set(true) }
        pick(activity, R.string.import_backup, Intent.ACTION_OPEN_DOCUMENT, backup)
        // Backup import must restore every feed field but the id, and set openInApp back to false.
        waitFor { runBlocking { settingsOf(dao.loadAll()) == before && !prefs.openInApp.get() } }

        runBlocking { dao.deleteAll() }
        pick(activity, R.string.import_opml, Intent.ACTION_OPEN_DOCUMENT, opml)
        // OPML import is compared only on title, url and tag.
        waitFor { runBlocking { settingsOf(dao.loadAll()).map { Triple(it.title, it.url, it.tag) } == before.map { Triple(it.title, it.url, it.tag) } } }

        val notOpml = File(dir, "notes.txt").apply { writeText("shopping list") }
        pick(activity, R.string.import_opml, Intent.ACTION_OPEN_DOCUMENT, notOpml)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.failed_to_import_OPML) }
        // Still three feeds: the failed import added nothing to what the OPML import left.
        assertEquals(3, runBlocking { dao.loadAll() }.size)
    }

    /** Runs about a second of frames (the paused Choreographer draws one each time the clock moves). */
    private fun settle() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Opens the top bar's menu, picks [item], checks the picker it starts, and answers it with [file]. */
    private fun pick(activity: MainActivity, item: Int, action: String, file: File, title: (String?) -> Unit = {}) {
        // the menu button: the topmost clickable node
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.minBy { it.boundsInRoot.top }
            .config[SemanticsActions.OnClick].action!!()
        settle()
        // Finds the menu item among the popup's nodes by its text, then climbs to its nearest
        // ancestor with OnClick, since the text node itself may not carry the action.
        popupNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(item) } == true }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        settle()
        // Takes the intent the menu item started for a result, so its action and title can be
        // checked.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        title(started.intent.getStringExtra(Intent.EXTRA_TITLE))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }
}
