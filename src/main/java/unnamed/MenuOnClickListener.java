/*
 * Handles a click according to the mode byte. Mode 0 opens a popup menu with reload, settings and
 * restart actions beside the clicked view, and mode 1 sets a boolean flow held by the host to
 * true. Any other mode starts MainActivity from the host's context. The host supplies all shared
 * state. In mode 0, the popup field of the popup state keeps a second menu from opening while one
 * is recorded.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import com.eltato.feeder.MainActivity;
import com.eltato.feeder.ui.views.MenuListView;
import com.eltato.neofeed.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MenuOnClickListener implements View.OnClickListener {
    public final byte mode;
    public final MenuHost host;

    public MenuOnClickListener(MenuHost host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        MenuHost host = this.host;
        switch (mode) {
            case 0:
                PopupState popupState = host.popupState;
                // The list keeps this order, so reload is shown first; each action gets an id, an
                // icon, a label and a trailing int.
                List actions = Arrays.asList(new MenuAction[]{new MenuAction("reload", R.drawable.ic_arrow_clockwise, R.string.action_reload, 0), new MenuAction("config", R.drawable.ic_gear, R.string.title_settings, 2), new MenuAction("restart", R.drawable.ic_power, R.string.action_restart, 2)});
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(popupState, host, view, (byte) 26);
                // Only open the menu when no popup is currently shown
                if (popupState.popup == null) {
                    Context context = view.getContext();
                    View menuView = LayoutInflater.from(context).inflate(R.layout.menu_list, null, false);
                    MenuListView menuListView = (MenuListView) menuView.findViewById(R.id.dialog_actions_list_content);
                    menuListView.setActions(actions);
                    menuListView.setActionClickListener(lambdaDispatcher);
                    // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the menu is capped at the
                    // root width and at the root height less 64dp. For example, a 2000 px root at
                    // 3x density caps the height at 2000 - 192 = 1808 px.
                    menuView.measure(View.MeasureSpec.makeMeasureSpec(view.getRootView().getMeasuredWidth(), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(view.getRootView().getMeasuredHeight() - PopupState.dpToPx(64), Integer.MIN_VALUE));
                    menuView.layout(0, 0, menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Rect rect = new Rect(location[0], location[1], view.getMeasuredWidth() + location[0], location[1] + view.getMeasuredHeight());
                    // The menu's right edge sits 8dp past the anchor's right edge, and its top
                    // sits 8dp above the anchor's top. For example, anchor right 1000, menu width
                    // 400 and 8dp = 24 px give left 624 and right 1024.
                    int left = PopupState.dpToPx(8) + (rect.right - menuView.getMeasuredWidth());
                    int top = rect.top - PopupState.dpToPx(8);
                    Rect popupRect = new Rect(left, top, menuView.getMeasuredWidth() + left, menuView.getMeasuredHeight() + top);
                    PopupMenuWindow popupMenuWindow = new PopupMenuWindow(Objects.requireNonNull(context));
                    popupMenuWindow.setContentView(menuView);
                    popupMenuWindow.setWidth(popupRect.width());
                    popupMenuWindow.setHeight(popupRect.height());
                    popupMenuWindow.setOnDismissListener(new PopupDismissListener(popupState));
                    popupMenuWindow.showAtLocation(view, 0, popupRect.left, popupRect.top);
                    // Recording the window makes the null check above ignore further clicks while
                    // this popup is stored.
                    popupState.popup = popupMenuWindow;
                    return;
                }
                return;
            case 1:
                ((MutableStateFlow) host.toggleState.getValue()).setValue(true);
                return;
            default:
                Context context2 = host.context;
                Intent intent = new Intent(context2, MainActivity.class);
                intent.setFlags(268435456);
                context2.startActivity(intent);
                return;
        }
    }
}
