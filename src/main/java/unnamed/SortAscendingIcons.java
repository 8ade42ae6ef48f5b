package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The relative time shown on a story card ("5 minutes ago"). */
public final class SortAscendingIcons {
    /** The SortAscending icon of the sorting-order card, built on first use (SortOrderContent). */
    public static ImageVector sortAscending;

    private SortAscendingIcons() {
    }

    /** The time, in seconds since the epoch, relative to now. */
    public static String formatRelativeTime(Context context, long epochSeconds) {
        return DateUtils.getRelativeTimeSpanString(epochSeconds * 1000L, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
