package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.java.KoinJavaComponent

/**
 * The Mastodon account form: the instance field, connect (SwitchTask op 10: check the field, then
 * register the app and build the sign-in URL), the sign-in page (SuspendTaskLambda kind 2), the
 * callback's login (MastodonAuthFlow) and verify (SuspendTaskLambda kind 1).
 */
class MastodonAccountSetup(
    context: Context,
    val tokenApi: MastodonClient,
    val feedRepository: FeedRepository2,
) : ViewModel() {
    val accountApi: MastodonClient get() = tokenApi
    val prefs = PrefStore(context)
    val accountStore = MastodonAccountStore(prefs)
    /** The instance field as typed. */
    val instance: MutableState<String> = mutableStateOf("")
    val uiState = MutableStateFlow(AuthUiState())
    /** True once a callback has stored the token, the feed and the account. */
    val authCompleted = MutableStateFlow(false)

    /** Checks the instance field and, when it names a host, starts the registration. */
    fun connect() {
        SwitchTask(this, instance, 10.toByte()).invoke()
    }

    /** Opens the pending sign-in URL, if any (custom tab, else a VIEW intent), then [onOpened]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun openLogin(context: Context, onOpened: () -> Unit = {}) {
        val open = SuspendTaskLambda(uiState, context, this, onOpened, null, 2) as suspend CoroutineScope.() -> Unit
        withContext(Dispatchers.Main, open)
    }

    /** The callback of the sign-in page: exchanges the code and adds the account and its feed. */
    suspend fun completeLogin(code: String, state: String) {
        MastodonAuthFlow(0, this, state, null, code).run(viewModelScope)
    }

    /** Checks a token against the instance's account endpoint. */
    @Suppress("UNCHECKED_CAST")
    suspend fun verify(host: String, token: String): Result<MastodonApiAccount> {
        val check = SuspendTaskLambda(host, token, tokenApi, null, 1) as suspend CoroutineScope.() -> Result<MastodonApiAccount>
        return withContext(Dispatchers.IO, check)
    }
}

/** The sign-in flow's state: [url] is a sign-in page waiting to be opened. */
data class AuthUiState(val loading: Boolean = false, val error: String? = null, val url: String? = null) {
    companion object {
        /** copy() with a mask as the compiler's default form: a set bit keeps that field (1 loading, 2 error, 4 url). */
        @JvmStatic
        fun copyDefault(state: AuthUiState, loading: Boolean, error: String?, url: String?, mask: Int) = AuthUiState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.error else error,
            if (mask and 4 != 0) state.url else url,
        )

        @JvmStatic
        fun copy(state: AuthUiState, loading: Boolean, error: String?, url: String?, mask: Int) =
            copyDefault(state, loading, error, url, mask)
    }
}

/** The sign-in's stored values: pending state and instance, app credentials per host, tokens. */
class PrefStore(private val context: Context) {
    fun prefs(): SharedPreferences = context.getSharedPreferences("mastodon", Context.MODE_PRIVATE)

    companion object {
        fun tokenKey(host: String, username: String) = "token_${host}_$username"
    }
}

/** A signed-in Mastodon account. */
@Serializable
data class MastodonAccount(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val instance: String,
    val username: String,
    val accessToken: String,
)

/** The signed-in accounts, kept as JSON in the sign-in's preferences. */
class MastodonAccountStore(private val store: PrefStore) {
    private val serializer = ListSerializer(MastodonAccount.serializer())
    val accounts: MutableList<MastodonAccount> =
        store.prefs().getString("accounts", null)?.let { Json.decodeFromString(serializer, it).toMutableList() } ?: mutableListOf()

    fun addAccount(account: MastodonAccount) {
        accounts.removeAll { it.id == account.id }
        accounts.add(account)
    }

    fun save() {
        store.prefs().edit().putString("accounts", Json.encodeToString(serializer, accounts)).apply()
    }
}

/** The account an instance answers for a token (verify_credentials). */
@Serializable
data class MastodonApiAccount(
    val id: String,
    val username: String,
    @SerialName("acct") val handle: String,
    @SerialName("display_name") val displayName: String = "",
) {
    companion object
}

@Serializable
data class StatusAccount(val username: String, @SerialName("display_name") val displayName: String = "")

@Serializable
data class MediaAttachment(val type: String, val url: String? = null)

/** A status of the home timeline. */
@Serializable
data class Status(
    val id: String,
    val url: String = "",
    val uri: String = "",
    @SerialName("created_at") val createdAt: String = "",
    val content: String = "",
    @SerialName("in_reply_to_id") val inReplyToId: String? = null,
    val reblog: Status? = null,
    val account: StatusAccount,
    @SerialName("media_attachments") val mediaAttachments: List<MediaAttachment>? = null,
) {
    /** The post's own page. */
    val link: String? get() = url.ifEmpty { null }
}

/** An article with its HTML body, as the article saver takes it. */
typealias ParsedArticle = Pair<Article, String>

/** The calls to an instance's API. */
class MastodonClient {
    val httpClient: Lazy<OkHttpClient> = lazy { KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java) }
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    private fun call(request: Request): String =
        httpClient.value.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code + " " + body)
            body
        }

    /** Registers the app on the instance: its client id and secret. */
    fun registerApp(host: String, redirectUri: String): Pair<String, String> {
        val form = FormBody.Builder().add("client_name", "NeoFeed").add("redirect_uris", redirectUri).add("scopes", "read").build()
        val answer = json.parseToJsonElement(call(Request.Builder().url("https://$host/api/v1/apps").post(form).build())).jsonObject
        return Pair(answer["client_id"]!!.jsonPrimitive.content, answer["client_secret"]!!.jsonPrimitive.content)
    }

    suspend fun exchangeToken(host: String, clientId: String, clientSecret: String, code: String, redirectUri: String): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                val form = FormBody.Builder().add("grant_type", "authorization_code").add("client_id", clientId)
                    .add("client_secret", clientSecret).add("code", code).add("redirect_uri", redirectUri).add("scope", "read").build()
                val answer = json.parseToJsonElement(call(Request.Builder().url("https://$host/oauth/token").post(form).build())).jsonObject
                answer["access_token"]!!.jsonPrimitive.content
            }
        }

    /** The account of the token (SuspendTaskLambda kind 1). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAccount(host: String, token: String): Result<MastodonApiAccount> {
        val check = SuspendTaskLambda(host, token, this, null, 1) as suspend CoroutineScope.() -> Result<MastodonApiAccount>
        return withContext(Dispatchers.IO, check)
    }

    fun homeTimeline(host: String, token: String): List<Status> {
        val request = Request.Builder().url("https://$host/api/v1/timelines/home?limit=40").header("Authorization", "Bearer $token").build()
        return json.decodeFromString(ListSerializer(Status.serializer()), call(request))
    }
}

/**
 * The registration block of connect (SwitchTask op 10): registers the app on the instance once,
 * keeps a pending state, and sets the sign-in URL for the screen to open.
 */
class DragMutateBlock(
    private val model: MastodonAccountSetup,
    private val host: String,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val flow = model.uiState
        flow.value = AuthUiState.copyDefault(flow.value, true, null, null, 4)
        try {
            val prefs = model.prefs.prefs()
            var clientId = prefs.getString("app_${host}_client_id", null)
            if (clientId == null) {
                val app = withContext(Dispatchers.IO) { model.tokenApi.registerApp(host, REDIRECT_URI) }
                prefs.edit().putString("app_${host}_client_id", app.first).putString("app_${host}_client_secret", app.second).apply()
                clientId = app.first
            }
            val state = UUID.randomUUID().toString()
            prefs.edit().putString("pending_state", state).putString("pending_instance", host).apply()
            val url = "https://$host/oauth/authorize?client_id=" + enc(clientId) + "&redirect_uri=" + enc(REDIRECT_URI) +
                "&response_type=code&scope=read&state=" + enc(state)
            flow.value = AuthUiState(false, null, url)
        } catch (e: Exception) {
            flow.value = AuthUiState.copyDefault(flow.value, false, e.message ?: e.toString(), null, 4)
        }
    }

    private fun enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

    companion object {
        const val REDIRECT_URI = "nf-mastodon://callback"
    }
}
