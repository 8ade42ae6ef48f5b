package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons that the app's Java code builds once and keeps. */
public final class IconCache {
    private IconCache() {}

    public static ImageVector listDashes;
    public static ImageVector dotsThreeVertical;
}
