package unnamed;

import android.content.res.Resources;
import android.widget.PopupWindow;

/** The overlay menu's popup while it is shown (null otherwise). */
public final class PopupState {
    public PopupWindow popup;

    /** Density-independent pixels to pixels. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
