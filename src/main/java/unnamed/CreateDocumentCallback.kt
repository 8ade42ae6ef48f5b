package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import com.eltato.feeder.ui.sources.exportBackup
import com.eltato.feeder.ui.sources.exportOpml
import kotlin.reflect.KClass
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The result of a create-document picker: kind 0 writes the OPML feed list to the picked
 * document, kind 1 the backup ([backupClass], the backup format, and [state], the screen's state,
 * come with it); nothing when the picker was cancelled.
 */
class CreateDocumentCallback(
    private val backupClass: KClass<*>,
    private val context: Context,
    private val state: State<*>,
    private val kind: Byte,
) : (Uri?) -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        GlobalScope.launch(Dispatchers.Main) {
            if (kind == 0.toByte()) exportOpml(context, uri) else exportBackup(context, uri)
        }
    }
}
