package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The SortDescending icon of the sorting-order card, built on first use (SortOrderContent). */
public final class RangeUtilsKt {
    public static ImageVector sortDescending;

    private RangeUtilsKt() {
    }
}
