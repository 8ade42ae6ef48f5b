package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * One listener class serves three targets. Action 0 expects an ExpandableCardView, 1 an
 * ItemBinder, and any other value a MaterialButton. A mismatched target throws ClassCastException.
 * Action 0 and the others lie in ClickActionHandlerLaterParts; action 1 is the overlay menu's row.
 */
public final class ClickActionHandler implements View.OnClickListener {
    public final byte action;
    public final Object target;

    public ClickActionHandler(byte action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        switch (action) {
            case 1: {
                ItemBinder item = (ItemBinder)this.target;
                MenuAction holder = item.holder;
                // The listener runs only when both holder and listener are set; otherwise the
                // click is ignored.
                if (holder != null) {
                    Function1 parser = item.listener;
                    if (parser != null) {
                        parser.invoke(holder);
                    }
                }
                break;
            }
            default:
                // actions 0 (expandable section) and the card-actions sheet lie in
                // ClickActionHandlerLaterParts.
                throw new IllegalStateException("Unexpected action: " + action);
        }
    }
}
