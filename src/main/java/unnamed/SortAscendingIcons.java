package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

/** The relative time shown on a story card ("5 minutes ago"). */
public final class SortAscendingIcons {
    private SortAscendingIcons() {
    }

    /** The time, in seconds since the epoch, relative to now. */
    public static String formatRelativeTime(Context context, long epochSeconds) {
        return DateUtils.getRelativeTimeSpanString(epochSeconds * 1000L, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
