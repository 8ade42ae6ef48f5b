package unnamed

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

/** The location card's button: asks for coarse and fine location (the answer goes to DispatchingLambda 19). */
class PermissionHandler(private val request: ManagedActivityResultLauncher<Array<String>, *>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        request.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
