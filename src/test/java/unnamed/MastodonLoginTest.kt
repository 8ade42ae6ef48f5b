/*
 * Runs a stub Mastodon instance over TLS and drives the app's sign-in flow against it. The
 * OkHttpClient in Koin is replaced by one that trusts the instance. MastodonAccountSetup connects
 * and opens the authorize page. The test follows that page without redirects to get the callback
 * and hands the callback to MainActivity as a VIEW intent. It then checks a refused code, a
 * successful sign-in, that recreating the activity does not replay a callback, the saved timeline
 * feed, a refresh without replies, and account deletion. Waits go through idleUntil, which puts
 * the last captured texts in its timeout message.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.eltato.feeder.MainActivity
import com.eltato.feeder.NeoApp
import com.eltato.feeder.R
import com.eltato.feeder.manager.localrss.FeedSyncer
import com.eltato.feeder.ui.sources.click
import com.eltato.feeder.ui.sources.openAccountsTab
import com.eltato.feeder.ui.sources.texts as accountTexts
import com.eltato.feeder.ui.sources.waitFor
import com.eltato.feeder.windowNodes
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.mastodon.MastodonInstance

/** A Mastodon account from the instance field to the timeline's posts as articles, through the app's code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MastodonLoginTest {
    /**
     * Started at construction and closed after the test.
     */
    private val instance = MastodonInstance("alice").apply { start() }
    /**
     * Trusts only the instance's certificates, so both the test and the app, once this client is
     * in Koin, can reach it over HTTPS.
     */
    private val client = OkHttpClient.Builder()
        .sslSocketFactory(instance.clientCertificates.sslSocketFactory(), instance.clientCertificates.trustManager).build()

    private var shown: List<String> = emptyList()

    @After
    fun stop() = instance.close()

    /**
     * Advances the main looper 20 ms at a time and sleeps, so both main-thread work and background
     * threads progress, with a 30-second limit.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: $shown" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Connects and follows the sign-in page as a browser would: the callback it redirects to. */
    private fun signIn(setup: MastodonAccountSetup): String {
        // The padded, upper-case address with a trailing slash must still reach the instance.
        setup.instance.value = " HTTPS://${instance.address}/ "
        setup.connect()
        idleUntil("the sign-in URL") { setup.uiState.value.url != null }
        val app = ApplicationProvider.getApplicationContext<NeoApp>()
        // openLogin runs on the main dispatcher, so it only progresses while idleUntil idles the
        // main looper.
        val opening = CoroutineScope(Dispatchers.Main.immediate).async { setup.openLogin(app) }
        idleUntil("the sign-in page") { opening.isCompleted }
        // openLogin starts an activity whose data is the authorize page.
        val page = shadowOf(app).nextStartedActivity.data!!
        assertEquals(listOf("localhost:${instance.address.substringAfter(':')}", "/oauth/authorize"), listOf(page.encodedAuthority, page.path))
        val noRedirects = client.newBuilder().followRedirects(false).build()
        // With redirects off, the authorize page's Location header is the callback address the
        // browser would receive.
        return noRedirects.newCall(Request.Builder().url(page.toString()).build()).execute().use { it.header("Location")!! }
    }

    private fun texts(activity: MainActivity): List<String> {
        return windowNodes(activity)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    @Test
    fun signInAddsTheTimelineFeedAndARefreshSavesItsPostsWithoutReplies() {
        // Registered before MastodonAccountSetup is fetched from Koin.
        loadKoinModules(module { single<OkHttpClient> { client } })
        val setup = get<MastodonAccountSetup>(MastodonAccountSetup::class.java)
        // A scheme with nothing after it counts as an empty instance.
        setup.instance.value = "  https:// "
        setup.connect()
        assertEquals("Instance cannot be empty", setup.uiState.value.error)

        // a code the instance never issued: the token exchange fails and the panel shows why
        val refused = Uri.parse(signIn(setup)).buildUpon().clearQuery()
            .appendQueryParameter("code", "forged").appendQueryParameter("state", Uri.parse(signIn(setup)).getQueryParameter("state")).build()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, refused)).setup()
        idleUntil("the error") {
            // The error may show on screen or only in the setup's state, so both are searched.
            shown = texts(controller.get()) + listOf("" + setup.uiState.value)
            shown.any { it.startsWith("Sign-in failed: HTTP 400") }
        }

        // A fresh sign-in's real callback is delivered to the running activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(signIn(setup))))
        idleUntil("the account") { "Mastodon account added" in texts(controller.get()) }
        // a theme change recreates the activity, still with the refused callback's intent: its code is not sent again
        controller.recreate()
        idleUntil("the tabs") { shown = texts(controller.get()); controller.get().getString(R.string.home) in shown }
        assertTrue(shown.toString(), shown.none { it.startsWith("Sign-in failed") || it == "Mastodon account added" })
        val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
        // The sign-in is expected to have created exactly one feed.
        val feed = runBlocking { feeds.loadAll() }.single()
        assertEquals(listOf("mastodon", "Mastodon home timeline", "https://${instance.address}/@alice"),
            listOf(feed.sourceType, feed.description, feed.url.toString()))

        // With replies excluded, post "2" should not be saved.
        runBlocking { feeds.update(feed.copy(excludeReplies = true)) }
        // posted now: a refresh keeps the articles of the last week only
        instance.posts.add(MastodonInstance.Post("1", "Hello <b>world</b>", createdAt = java.time.Instant.now().toString()))
        instance.posts.add(MastodonInstance.Post("2", "A reply", inReplyTo = "1"))
        // Reads the FeedSyncer work infos from WorkManager, blocking on the returned future.
        val works = { get<WorkManager>(WorkManager::class.java).getWorkInfosByTag(FeedSyncer::class.java.name).get() }
        val repository = get<FeedRepository2>(FeedRepository2::class.java)
        // the sync that adding the feed started ends first (a refresh meanwhile would be dropped)
        idleUntil("the first sync") { works().all { it.state.isFinished } && repository.syncState.value != true }
        // Records the existing work ids so that the refresh's own work can be told apart.
        val before = works().map { it.id }.toSet()
        repository.syncFeed(0)
        idleUntil("the refresh") {
            works().any { it.id !in before && it.state == WorkInfo.State.SUCCEEDED } && repository.syncState.value != true
        }
        val articles = runBlocking { NeoApp.instance.database.articleDao().getEnabledArticles() }
        // Only post "1" is saved; the reply is dropped.
        assertEquals(listOf("https://${instance.address}/@alice/1"), articles.map { it.guid })
        // The title is the post's text without tags, and the author is the account's username.
        assertEquals(listOf("Hello world", "alice", feed.id), articles.single().let { listOf(it.title, it.author, it.feedId) })
        assertTrue(articles.single().description.contains("<b>world</b>"))

        // the account is listed under the forms by its timeline feed's id; deleting it asks first, then disables that feed
        val accounts = openAccountsTab()
        waitFor { "alice@${instance.address}" in accountTexts(accounts) }
        // Both clicks hit the last node labelled with the delete string: first the account's
        // button, then the dialog's confirmation button.
        click(accounts, accounts.getString(R.string.delete_account), last = true)
        waitFor { accounts.getString(R.string.delete_account_confirm_message) in accountTexts(accounts) }
        click(accounts, accounts.getString(R.string.delete_account), last = true)
        waitFor { "alice@${instance.address}" !in accountTexts(accounts) }
        // The timeline feed stays stored but is disabled.
        assertEquals(listOf(false), runBlocking { feeds.loadAll() }.map { it.isEnabled })
        // A freshly fetched setup shows no stored accounts.
        assertTrue(get<MastodonAccountSetup>(MastodonAccountSetup::class.java).accountStore.accounts.isEmpty())
    }
}
