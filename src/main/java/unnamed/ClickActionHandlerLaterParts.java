// App bodies of ClickActionHandler (a merged click listener) kept out of the build: action 0
// (expand or collapse an ExpandableCardView section) and the other actions (open or close the
// card-actions bottom sheet). The views they need (ExpandableCardView, BaseBottomSheet,
// CardActionsView, SheetContainer) are not in the tree and no code installs these listeners;
// nothing in the build shows expandable sections or the card-actions sheet.
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.eltato.feeder.ui.views.BaseBottomSheet;
import com.eltato.feeder.ui.views.ExpandableCardView;
import com.eltato.neofeed.R;

// Skeleton only: the fields mirror those of ClickActionHandler, whose action picked these cases.
final class ClickActionHandlerLaterParts {
    byte action;
    Object target;

    public final void onClick(View view) {
        byte action = this.action;
        switch (action) {
            case 0: {
                ExpandableCardView card = (ExpandableCardView)this.target;
                int stability = ExpandableCardView.STABILITY;
                ImageView icon = card.caretIcon;
                // isExpanded keeps the old state, so the visibility line below reads it inverted
                // while the icon and description read the new card.expanded: a card that was
                // collapsed becomes visible and shows the up caret with the collapse description.
                boolean isExpanded = card.expanded;
                boolean newState = !isExpanded;
                card.expanded = newState;

                // Update content visibility
                card.contentView.setVisibility(isExpanded ? View.GONE : View.VISIBLE);

                // Set appropriate arrow icon
                icon.setImageResource(card.expanded
                        ? R.drawable.ic_caret_up
                        : R.drawable.ic_caret_down);

                // Update accessibility hint
                String description = card.getContext().getString(
                        card.expanded
                                ? R.string.collapse_section_description
                                : R.string.expand_section_description
                );
                icon.setContentDescription(description);
                break;
            }
            default: {
                MaterialButton materialButton = (MaterialButton) this.target;
                // A click while a sheet is open only closes it; otherwise a new sheet is built and
                // opened, so the same button toggles the sheet.
                if (SheetContainer.isSheetOpen()) {
                    materialButton.getContext();
                    SheetContainer.closeSheet();
                } else {
                    // 26 is handed to ActionLambda together with the new sheet, and that lambda is
                    // what CardActionsView receives for its actions.
                    byte actionType = 26;
                    int actionsStability = CardActionsView.STABILITY;
                    Context context = materialButton.getContext();
                    // getClass() on a null reference throws NullPointerException, so these calls
                    // fail at once before the value is used further.
                    context.getClass();
                    int sheetStability = BaseBottomSheet.STABILITY;
                    // The inflated root is cast straight to BaseBottomSheet, so base_bottom_sheet
                    // must have that view as its root or a ClassCastException follows.
                    View inflate = View.inflate(context, R.layout.base_bottom_sheet, null);
                    inflate.getClass();
                    BaseBottomSheet baseBottomSheet = (BaseBottomSheet)inflate;
                    ActionLambda sheetAction = new ActionLambda(actionType, baseBottomSheet);
                    CardActionsView cardActions = new CardActionsView(context, sheetAction);

                    // The card actions go into the sheet_contents view, which the cast requires to
                    // be a ViewGroup.
                    View layout = baseBottomSheet.findViewById(R.id.sheet_contents);
                    layout.getClass();
                    ((ViewGroup)layout).addView(cardActions);
                    // -1, -2 and 80 are MATCH_PARENT width, WRAP_CONTENT height and
                    // Gravity.BOTTOM: the sheet spans the width, is as tall as its content and
                    // sits at the bottom.
                    SheetContainer.root.addView(baseBottomSheet, new FrameLayout.LayoutParams(-1, -2, 80));
                    // isOpen stays false when the animator is already running, because the opening
                    // block below is then skipped.
                    baseBottomSheet.isOpen = false;

                    ObjectAnimator obAnim = baseBottomSheet.animator;
                    if (!obAnim.isRunning()) {
                        baseBottomSheet.isOpen = true;

                        View anchorView = baseBottomSheet.anchorView;
                        // The anchor is added only when it has no parent, since ViewGroup.addView
                        // throws IllegalStateException for a child that already has one.
                        if (anchorView != null && anchorView.getParent() == null) {
                            SheetContainer.root.addView(anchorView);
                        }

                        // With a parent, only the gravity is reset to bottom on whichever params
                        // type the sheet holds, BottomSheetLayoutParams checked first; without
                        // one, fresh bottom-gravity params are set before the sheet is added to
                        // root.
                        if (baseBottomSheet.getParent() != null) {
                            ViewGroup.LayoutParams layoutParams = baseBottomSheet.getLayoutParams();
                            if (layoutParams instanceof BottomSheetLayoutParams) {
                                BottomSheetLayoutParams lParams = (BottomSheetLayoutParams) layoutParams;
                                lParams.gravity = 80;
                                baseBottomSheet.setLayoutParams(lParams);
                            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                                frameParams.gravity = 80;
                                baseBottomSheet.setLayoutParams(frameParams);
                            }
                        } else {
                            FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(-1, -2);
                            newParams.gravity = 80;
                            baseBottomSheet.setLayoutParams(newParams);
                            SheetContainer.root.addView(baseBottomSheet);
                        }

                        // The animator moves translation Y to 0 using the STANDARD interpolator,
                        // bringing its target to its laid-out position.
                        PropertyValuesHolder slideValues = PropertyValuesHolder.ofFloat(ViewProperties.TRANSLATION_Y, 0.0F);
                        obAnim.setValues(slideValues);
                        obAnim.setInterpolator(Interpolators.STANDARD);
                        obAnim.start();
                    }
                }
                break;
            }
        }
    }
}
