package unnamed

import android.content.Context
import android.net.Uri
import com.eltato.feeder.ui.sources.importDocument
import kotlin.reflect.KClass
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The result of an open-document picker: kind 0 (OPML) and kind 1 (backup) both import the
 * picked file, which tells which it is; nothing when the picker was cancelled.
 */
class OpenDocumentCallback(private val backupClass: KClass<*>, private val context: Context, private val kind: Byte) : (Uri?) -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        GlobalScope.launch(Dispatchers.Main) { importDocument(context, uri) }
    }
}
