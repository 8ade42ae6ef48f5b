package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs work against a content [Uri] on the IO dispatcher, using the current value of [state].
 */
class ContentUriLoader(
    private val context: Context,
    private val uri: Uri,
    private val state: StateHolder
) {

    suspend fun loadMode0(): Unit {
        val contentResolver = context.contentResolver

        // Read and cast before switching to IO, so the work uses the value current at the call. A
        // non-EqState value throws ClassCastException.
        val config = (state.value as EqState).entries

        return withContext(Dispatchers.IO) {
            PendingSyncCoroutine(context, uri, config)()
        }
    }

    /**
     * As loadMode0, but works through the [android.content.ContentResolver] with the map of the state.
     */
    suspend fun loadMode1(): Unit {
        val contentResolver = context.contentResolver

        // Same snapshot rule as loadMode0, using the map instead.
        val entryMap = (state.value as EqState).entryMap

        return withContext(Dispatchers.IO) {
            ContentResolverCoroutine(contentResolver, uri, entryMap)()
        }
    }
}
