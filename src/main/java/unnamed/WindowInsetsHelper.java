/*
 * Stateless singleton over window APIs. It measures a window's height without system bar insets,
 * and it forwards fit-insets sides and types onto layout params.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

    /** Returns the available screen height excluding status bar and nav bar insets. */
    public final int getAvailableHeight(Window window) {
        WindowMetrics metrics = window.getWindowManager().getCurrentWindowMetrics();
        Insets insets = metrics.getWindowInsets().getInsets(
                WindowInsets.Type.systemBars()
        );
        // Only top and bottom insets are removed. For example, bounds of 2400 px with a 100 px
        // status bar and a 48 px bottom navigation bar give 2252.
        return metrics.getBounds().height() - insets.top - insets.bottom;
    }

    /**
     * setFitInsetsSides and setFitInsetsTypes exist only from API level 30, as does
     * getCurrentWindowMetrics.
     */
    public final void setFitInsetsSides(WindowManager.LayoutParams layoutParams, int sides) {
        layoutParams.setFitInsetsSides(sides);
    }

    public final void setFitInsetsTypes(WindowManager.LayoutParams layoutParams, int types) {
        layoutParams.setFitInsetsTypes(types);
    }
}
