package unnamed

import android.content.Context
import android.net.Uri

/** Writes the OPML text of the feeds to the picked document (ContentUriLoader mode 0). */
class PendingSyncCoroutine(private val context: Context, private val uri: Uri, private val feeds: List<Feed>) {
    suspend operator fun invoke() {
        UiUtils.writeBackupFile(context, uri, OpmlDocument.export(feeds))
    }
}
