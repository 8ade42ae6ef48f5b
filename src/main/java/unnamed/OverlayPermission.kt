package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The draw-over-apps card's button: opens the overlay-permission screen of this package. */
class OverlayPermission(private val context: Context, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.packageName)))
    }
}
