package unnamed

import android.content.Context
import com.eltato.neofeed.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The Test button's state: [testing] while the test runs, then its [message] and whether it was a [success]. */
data class ConnectionUiState(val testing: Boolean = false, val message: String? = null, val success: Boolean? = null)

/** What a test connection found: the account's [name]. */
class ConnectionInfo(@JvmField val name: String?)

/** What the test connection (ConnectionTestBlock) works with: the texts, the state it shows and the server's client. */
class ConnectionSettingsModel(@JvmField val strings: Context, @JvmField val client: ServerRegistry) {
    val uiState = MutableStateFlow(ConnectionUiState())
}

/**
 * SuspendBlock kind 11, moved from SuspendBlock.kt (out of the build): tests the login and password
 * at the endpoint with the model's client and shows the outcome in the model's state.
 */
class ConnectionTestBlock(
    private val model: ConnectionSettingsModel,
    private val endpoint: String,
    private val login: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val strings = model.strings
        val state = model.uiState
        while (true) {
            val value = state.value
            // The state is copied with testing set to true before the
            // test; both outcomes below copy it back with false.
            if (state.compareAndSet(value, value.copy(testing = true, message = null, success = null))) {
                break
            }
        }
        val client = model.client
        val outcome = client.testConnection(endpoint, login, password)
        val failed = outcome.isFailure
        if (!failed) {
            val info = outcome.getOrNull()
            while (true) {
                val value = state.value
                val current = value
                val prefix = strings.getString(R.string.connection_success)
                var name: String? = null
                // The success text uses the name from the result, falling back to the
                // login when there is no result or no name.
                if (info == null || info.name.also { name = it } == null) {
                    name = login
                }
                if (state.compareAndSet(value, current.copy(testing = false, message = prefix + name, success = true))) {
                    break
                }
            }
        } else {
            val error = outcome.exceptionOrNull()
            var message: String? = null
            // A failure with no exception or no message gets the unknown text. The final
            // text is the failed text, then ": ", then the message.
            if (error == null || error.message.also { message = it } == null) {
                message = strings.getString(R.string.connection_unknown)
            }
            while (true) {
                val value = state.value
                if (state.compareAndSet(
                        value,
                        value.copy(
                            testing = false,
                            message = strings.getString(R.string.connection_failed) + ": " + message, success = false,
                        ),
                    )
                ) {
                    break
                }
            }
        }
    }
}
