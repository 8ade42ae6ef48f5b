package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/**
 * The path of an icon that the app's Java code draws: absolute and relative lines and elliptic
 * arcs (no rotation), closed sub-paths. [a] holds the nodes added so far.
 */
class PathBuilder {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField
    val a: List<PathNode> = builder.nodes

    /** Starts a sub-path at x, y. */
    fun o(x: Float, y: Float) {
        builder.moveTo(x, y)
    }

    /** A line to x, y. */
    fun m(x: Float, y: Float) {
        builder.lineTo(x, y)
    }

    /** A line by dx, dy. */
    fun n(dx: Float, dy: Float) {
        builder.lineToRelative(dx, dy)
    }

    /** An arc to x, y. */
    fun e(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, x: Float, y: Float) {
        builder.arcTo(rx, ry, 0f, largeArc, sweep, x, y)
    }

    /** An arc by dx, dy. */
    fun f(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, dx: Float, dy: Float) {
        builder.arcToRelative(rx, ry, 0f, largeArc, sweep, dx, dy)
    }

    /** Closes the sub-path. */
    fun g() {
        builder.close()
    }

    // The same steps under the names SortOrderContent's icons call them by.
    @JvmField
    val nodes: List<PathNode> = a
    fun moveTo(x: Float, y: Float) = o(x, y)
    fun lineTo(x: Float, y: Float) = m(x, y)
    fun lineToRelative(dx: Float, dy: Float) = n(dx, dy)
    fun horizontalLineTo(x: Float) {
        builder.horizontalLineTo(x)
    }
    fun verticalLineTo(y: Float) {
        builder.verticalLineTo(y)
    }
    fun horizontalLineToRelative(dx: Float) {
        builder.horizontalLineToRelative(dx)
    }
    fun verticalLineToRelative(dy: Float) {
        builder.verticalLineToRelative(dy)
    }
    fun arcTo(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, x: Float, y: Float) = e(rx, ry, largeArc, sweep, x, y)
    fun arcToRelative(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, dx: Float, dy: Float) = f(rx, ry, largeArc, sweep, dx, dy)
    fun close() = g()
}

/** A new path that starts at x, y. */
fun k(x: Float, y: Float): PathBuilder = PathBuilder().apply { o(x, y) }

/** [k] under the name SortOrderContent calls it by. */
object PathBuilderFactory {
    @JvmStatic
    fun startAt(x: Float, y: Float): PathBuilder = k(x, y)
}
