/*
 * Lets Java code build vector icons. The constructor fixes the size, viewport, tint and mirroring
 * on a wrapped ImageVector.Builder. The companion's a, also reachable as addPath, appends each
 * filled path to that builder. Then b, also reachable as build, returns the finished ImageVector,
 * so paths are added before b is called.
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder for the icons that the app's Java code draws from path data: sizes in dp,
 * the tint as a packed colour (0: none), blended SrcIn.
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    /**
     * A tint of 0 becomes Color.Unspecified. Any other value is read as packed colour bits through
     * toULong. The blend mode is always SrcIn.
     */
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (tintColor == 0L) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn,
        autoMirror,
    )

    /** Builds the vector. */
    fun b(): ImageVector = builder.build()
    /**
     * build only forwards to b, so both names give the same vector.
     */
    fun build(): ImageVector = b()

    /**
     * These are static, so Java passes the target builder as the first argument.
     */
    companion object {
        /** [a] under the name SortOrderContent calls it by. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, pathData: List<PathNode>, fill: SolidColor, strokeLineWidth: Float, strokeLineCap: Int, strokeLineMiter: Float, defaults: Int) =
            a(builder, pathData, fill, strokeLineWidth, strokeLineCap, strokeLineMiter, defaults)

        /** Adds a filled path. */
        @JvmStatic
        fun a(
            builder: ImageVectorBuilder,
            pathData: List<PathNode>,
            fill: SolidColor,
            strokeLineWidth: Float,
            strokeLineCap: Int,
            strokeLineMiter: Float,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) {
            // strokeLineCap 1 maps to Round and 2 to Square, and any other value, such as 0, maps
            // to Butt. Only a fill brush is passed, so the path paints through its fill.
            builder.builder.addPath(
                pathData = pathData,
                fill = fill.brush,
                strokeLineWidth = strokeLineWidth,
                strokeLineCap = if (strokeLineCap == 1) StrokeCap.Round else if (strokeLineCap == 2) StrokeCap.Square else StrokeCap.Butt,
                strokeLineMiter = strokeLineMiter,
            )
        }
    }
}
