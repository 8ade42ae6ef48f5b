package unnamed;

import android.widget.PopupWindow;

/** Forgets the overlay menu's popup once it is dismissed, so the next tap opens it again. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupState state;

    public PopupDismissListener(PopupState state) {
        this.state = state;
    }

    @Override
    public void onDismiss() {
        this.state.popup = null;
    }
}
