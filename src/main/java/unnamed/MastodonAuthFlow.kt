package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class MastodonAuthFlow(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any,
    private val delegate: Any?,
    private val config: Any
) {

    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        0.toByte() -> authorize()
        else -> mutate(scope)
    }

    private suspend fun authorize() {
        val components = first as AuthComponents
        val prefsStore = components.prefs
        val flowState = components.uiState
        val state = second as String
        val code = config as String
        // Compare-and-set retry: re-reads the state until the update applies, so concurrent
        // changes are not overwritten.
        do {
            val current = flowState.value
        } while (!flowState.j(current, AuthUiState.copyDefault(current as AuthUiState, true, null, null, 4)))
        val storedState = prefsStore.prefs().getString("pending_state", null)
        // A callback whose state differs from the saved pending one is rejected, because the host
        // is read only on a match.
        val instanceHost = if (storedState == state) {
            prefsStore.prefs().getString("pending_instance", null)
        } else {
            null
        }
        if (instanceHost == null) {
            do {
                val current = flowState.value
            } while (!flowState.j(
                    current,
                    AuthUiState.copyDefault(current as AuthUiState, false, "Invalid or expired authorization state", null, 4)
                )
            )
            return
        }
        // Pending values are removed once matched, so the same state cannot complete a second
        // sign-in.
        prefsStore.prefs().edit().remove("pending_state").remove("pending_instance").apply()
        // Client credentials are stored per instance host; both must be present to exchange the
        // code.
        val clientId = prefsStore.prefs().getString("app_${instanceHost}_client_id", null)
        val clientSecret = if (clientId != null) {
            prefsStore.prefs().getString("app_${instanceHost}_client_secret", null)
        } else {
            null
        }
        val credentials = if (clientId != null && clientSecret != null) Pair(clientId, clientSecret) else null
        if (credentials == null) {
            do {
                val current = flowState.value
            } while (!flowState.j(
                    current,
                    AuthUiState.copyDefault(current as AuthUiState, false, "App credentials not found", null, 4)
                )
            )
            return
        }
        // The redirect URI must match the one used when requesting the code, or the token exchange
        // fails.
        components.tokenApi.exchangeToken(
            instanceHost,
            credentials.first,
            credentials.second,
            code,
            "nf-mastodon://callback"
        )
            .onSuccess { accessToken ->
                components.accountApi.fetchAccount(instanceHost, accessToken)
                    .onSuccess { account ->
                        val username = kv5.w0("@", kv5.J0(account.handle, "@"))
                        // The token is stored under a key built from both host and username, so
                        // several accounts on one host stay apart.
                        prefsStore.prefs().edit().putString(PrefStore.tokenKey(instanceHost, username), accessToken).apply()
                        // The feed name is "username@host", the same form as the account's display
                        // name.
                        components.feedRepository.addFeed(
                            Feed(
                                RegexUtils.concat(username, "@", instanceHost),
                                "Mastodon home timeline",
                                ImageUrls.toUrl("https://$instanceHost/@$username"),
                                ImageUrls.toUrlOrEmpty(""),
                                null,
                                false,
                                "mastodon",
                                2017
                            )
                        )
                        components.accountStore.addAccount(
                            MastodonAccount(
                                "mastodon_${instanceHost}_$username",
                                "$username@$instanceHost",
                                true,
                                instanceHost,
                                username,
                                accessToken,
                                true,
                                true,
                                true,
                                552
                            )
                        )
                        // Persist only after the account is added, so a saved list never lacks the
                        // new entry.
                        components.accountStore.save()
                        do {
                            val current = flowState.value
                        } while (!flowState.j(current, AuthUiState.copyDefault(current as AuthUiState, false, null, null, 6)))
                        // Completion is signalled only after the token, feed and account are
                        // stored.
                        components.authCompleted.l(null, true)
                    }
                    .onFailure { error ->
                        do {
                            val current = flowState.value
                        } while (!flowState.j(
                                current,
                                AuthUiState.copyDefault(current as AuthUiState, false, error.message, null, 4)
                            )
                        )
                    }
            }
            .onFailure { error ->
                do {
                    val current = flowState.value
                } while (!flowState.j(
                        current,
                        AuthUiState.copyDefault(current as AuthUiState, false, error.message, null, 4)
                    )
                )
            }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutex = config as gs3
        // The scope must carry a Job, or this throws before any lock is taken.
        val mutator = cs3(second as zr3, scope.coroutineContext[Job]!!)
        mutex.b(mutator)
        val lock = mutex.b
        lock.c()
        try {
            try {
                return (delegate as suspend (Any?) -> Any?)(first)
            } finally {
                // Retry the clear while this mutator is still current; stop once another has
                // replaced it.
                val current = mutex.a
                // Clear the current mutator only while it is still this one.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        } finally {
            // The lock is released even if the delegate or the clearing throws.
            lock.f(null)
        }
    }
}
