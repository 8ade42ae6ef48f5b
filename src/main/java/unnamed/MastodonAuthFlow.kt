/*
 * Completes a Mastodon OAuth sign-in after the browser redirect: kind 0 checks the returned state
 * against the one saved in preferences, looks up the saved app credentials for that instance,
 * exchanges the code for an access token and then fetches the account. On success it stores the
 * token, adds a home-timeline feed and an account, and sets authCompleted; each failure path
 * instead writes an error message into the shared uiState. Every uiState change goes through a
 * compare-and-set retry loop, so writes made by others in between are not overwritten.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class MastodonAuthFlow(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any,
    private val delegate: Any?,
    private val config: Any
) {

    /**
     * Only kind 0 has a body; any other kind throws, so this class does work only when constructed
     * with kind 0.
     */
    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        0.toByte() -> authorize()
        else -> throw IllegalStateException("MastodonAuthFlow kind $kind: a library body, see MastodonAuthFlowLibraryParts.kt")
    }

    private suspend fun authorize() {
        // first, second and config are cast to the setup, the expected state and the authorization
        // code; a wrong type throws ClassCastException before uiState is touched.
        val components = first as MastodonAccountSetup
        val prefsStore = components.prefs
        val flowState = components.uiState
        val state = second as String
        val code = config as String
        // Reads and retries until compareAndSet wins, so a concurrent uiState write between the
        // read and the set is not lost.
        do {
            val current = flowState.value
        } while (!flowState.compareAndSet(current, AuthUiState.copyDefault(current as AuthUiState, true, null, null, 4)))
        val storedState = prefsStore.prefs().getString("pending_state", null)
        // The host is read only when the returned state equals the saved one; a missing saved
        // state never equals the non-null argument, so it also leads to the invalid-state error.
        val instanceHost = if (storedState == state) {
            prefsStore.prefs().getString("pending_instance", null)
        } else {
            null
        }
        if (instanceHost == null) {
            do {
                val current = flowState.value
            } while (!flowState.compareAndSet(
                    current,
                    AuthUiState.copyDefault(current as AuthUiState, false, "Invalid or expired authorization state", null, 4)
                )
            )
            return
        }
        // The pending keys are cleared before the exchange, so a second callback with the same
        // state finds nothing saved and takes the invalid-state path.
        prefsStore.prefs().edit().remove("pending_state").remove("pending_instance").apply()
        val clientId = prefsStore.prefs().getString("app_${instanceHost}_client_id", null)
        val clientSecret = if (clientId != null) {
            prefsStore.prefs().getString("app_${instanceHost}_client_secret", null)
        } else {
            null
        }
        // Both the client id and the secret must be present; if either is missing, no token
        // exchange is attempted.
        val credentials = if (clientId != null && clientSecret != null) Pair(clientId, clientSecret) else null
        if (credentials == null) {
            do {
                val current = flowState.value
            } while (!flowState.compareAndSet(
                    current,
                    AuthUiState.copyDefault(current as AuthUiState, false, "App credentials not found", null, 4)
                )
            )
            return
        }
        components.tokenApi.exchangeToken(
            instanceHost,
            credentials.first,
            credentials.second,
            code,
            DragMutateBlock.REDIRECT_URI
        )
            .onSuccess { accessToken ->
                components.accountApi.fetchAccount(instanceHost, accessToken)
                    .onSuccess { account ->
                        val username = account.handle.substringBeforeLast("@").removePrefix("@")
                        // The username comes from the handle, for example "@alice@host" gives
                        // "@alice" and then "alice", while a handle without "@" is kept whole; the
                        // token is stored under a key built from the host and this username.
                        prefsStore.prefs().edit().putString(PrefStore.tokenKey(instanceHost, username), accessToken).apply()
                        val feed = Feed(
                            title = username + "@" + instanceHost,
                            description = "Mastodon home timeline",
                            url = ImageUrls.toUrl("https://$instanceHost/@$username"),
                            feedImage = ImageUrls.toUrlOrEmpty(""),
                            sourceType = "mastodon",
                        )
                        // addFeed receives this coroutine's continuation, so creating the account
                        // waits until addFeed resumes it or returns a value directly.
                        suspendCoroutineUninterceptedOrReturn<Any?> { FeedRepository2.addFeed(components.feedRepository, feed, it) }
                        components.accountStore.addAccount(
                            MastodonAccount(
                                id = "mastodon_${instanceHost}_$username",
                                name = "$username@$instanceHost",
                                enabled = true,
                                instance = instanceHost,
                                username = username,
                                accessToken = accessToken,
                            )
                        )
                        // The account is saved before uiState and authCompleted change, so it is
                        // persisted by the time sign-in is reported as done.
                        components.accountStore.save()
                        do {
                            val current = flowState.value
                        } while (!flowState.compareAndSet(current, AuthUiState.copyDefault(current as AuthUiState, false, null, null, 6)))
                        components.authCompleted.value = true
                    }
                    .onFailure { error ->
                        do {
                            val current = flowState.value
                        } while (!flowState.compareAndSet(
                                current,
                                AuthUiState.copyDefault(current as AuthUiState, false, error.message, null, 4)
                            )
                        )
                    }
            }
            .onFailure { error ->
                do {
                    val current = flowState.value
                } while (!flowState.compareAndSet(
                        current,
                        AuthUiState.copyDefault(current as AuthUiState, false, error.message, null, 4)
                    )
                )
            }
    }
}
