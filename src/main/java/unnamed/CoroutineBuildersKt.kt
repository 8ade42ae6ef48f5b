package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.MagnifyingGlass
import com.eltato.neofeed.R

/** The painter of a bitmap, and the search toggle's content, for the Java composable bodies. */
object CoroutineBuildersKt {
    /** The Feed tab's search toggle (FeedItemContent kind 2): the search icon. */
    @JvmField
    val buttonContent: @Composable () -> Unit = {
        Icon(Phosphor.MagnifyingGlass, stringResource(R.string.search), Modifier.padding(8.dp))
    }

    @JvmStatic
    fun painterOf(image: ImageBitmap): Painter = BitmapPainter(image)
}
