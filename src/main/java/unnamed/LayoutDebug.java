/*
 * Static bridge to Android's View.isShowingLayoutBounds for one view.
 */
package unnamed;

import android.view.View;

public abstract class LayoutDebug {
    public static final boolean isShowingLayoutBounds(View view) {
        return view.isShowingLayoutBounds();
    }
}
