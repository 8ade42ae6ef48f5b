package com.eltato.feeder.ui.sources

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.BackupFile
import unnamed.Feed
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
class BackupActionsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val dao = get<FeedSourceDao>(FeedSourceDao::class.java)
    private val prefs = get<FeedPreferences>(FeedPreferences::class.java)

    private fun settingsOf(feeds: List<Feed>) = feeds.map { it.copy(id = 0) }.sortedBy { it.title }

    @Test
    fun opmlAndBackupFilesBringTheSourcesBackInAFreshInstall() = runBlocking {
        dao.deleteAll()
        dao.insert(Feed(title = "Plain", url = URL("http://h/a.xml"), fullTextByDefault = true))
        dao.insert(Feed(title = "Off", url = URL("http://h/b.xml"), isEnabled = false))
        dao.insert(Feed(title = "Tagged", url = URL("http://h/c.xml"), tag = "News"))
        prefs.blackTheme.set(true)
        val before = settingsOf(dao.loadAll())
        val dir = File(context.filesDir, "picked").apply { mkdirs() }
        val opml = File(dir, "feeds.opml")
        val backup = File(dir, "backup.json")
        exportOpml(context, Uri.fromFile(opml))
        exportBackup(context, Uri.fromFile(backup))
        for (file in listOf(opml, backup)) {
            assertEquals(listOf("http://h/a.xml" to "", "http://h/b.xml" to "", "http://h/c.xml" to "News"),
                BackupFile.parse(file.readText()).feeds.map { it.url.toString() to it.tag }.sortedBy { it.first })
        }

        // a fresh install: no sources, default settings
        dao.deleteAll()
        prefs.blackTheme.set(false)
        assertTrue(importDocument(context, Uri.fromFile(backup)))
        assertEquals(before, settingsOf(dao.loadAll()))
        assertEquals(true, prefs.blackTheme.get())

        dao.deleteAll()
        assertTrue(importDocument(context, Uri.fromFile(opml)))
        assertEquals(before.map { Triple(it.title, it.url, it.tag) }, settingsOf(dao.loadAll()).map { Triple(it.title, it.url, it.tag) })

        val notOpml = File(dir, "notes.txt").apply { writeText("shopping list") }
        assertFalse(importDocument(context, Uri.fromFile(notOpml)))
        assertEquals(context.getString(R.string.failed_to_import_OPML), ShadowToast.getTextOfLatestToast())
        assertEquals(3, dao.loadAll().size)
    }
}
