package unnamed

import android.content.ContentResolver
import android.net.Uri

/** Writes the backup (JSON of the map) to the picked document (ContentUriLoader mode 1). */
class ContentResolverCoroutine(private val resolver: ContentResolver, private val uri: Uri, private val backup: Map<String, Any?>) {
    operator fun invoke() {
        resolver.openOutputStream(uri, "wt")!!.use { it.write(BackupFile.toJson(backup).toByteArray(Charsets.UTF_8)) }
    }
}
