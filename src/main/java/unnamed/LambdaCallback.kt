package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a story's link in the browser (a Koin single: the overlay's story cards get it). */
class LambdaCallback {
    fun open(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
