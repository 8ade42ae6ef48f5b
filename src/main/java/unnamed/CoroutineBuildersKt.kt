package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/** The painter of a bitmap, for the Java composable bodies. */
object CoroutineBuildersKt {
    @JvmStatic
    fun painterOf(image: ImageBitmap): Painter = BitmapPainter(image)
}
