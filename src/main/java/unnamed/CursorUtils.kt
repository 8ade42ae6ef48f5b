package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** Coil's AsyncImage for the Java composable bodies (its name is mangled). */
object CursorUtils {
    @JvmStatic
    @Composable
    fun asyncImage(request: ImageRequest, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
        AsyncImage(request, contentDescription, modifier, contentScale = contentScale)
    }

    /** The same, setting [loaded] once the image has shown. */
    @JvmStatic
    @Composable
    fun asyncImage(request: ImageRequest, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, loaded: MutableState<Boolean>) {
        AsyncImage(request, contentDescription, modifier, contentScale = contentScale, onSuccess = { loaded.value = true })
    }
}
