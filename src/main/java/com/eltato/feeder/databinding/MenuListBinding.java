/*
 * Binds the menu_list layout, a LinearLayout root containing a MenuListView with ID
 * dialog_actions_list_content. inflate creates the tree and bind stores the root and that child in
 * final fields. If the child is missing, bind ends with a NullPointerException naming its ID.
 */
package com.eltato.feeder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltato.feeder.R;
import com.eltato.feeder.ui.views.MenuListView;

public final class MenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout dialogActionsListContainer;

  @NonNull
  public final MenuListView dialogActionsListContent;

  private MenuListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogActionsListContainer,
      @NonNull MenuListView dialogActionsListContent) {
    this.rootView = rootView;
    this.dialogActionsListContainer = dialogActionsListContainer;
    this.dialogActionsListContent = dialogActionsListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the addView below does the attaching and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for, so it cannot be reported missing; a root that is not a
      // LinearLayout fails the cast with ClassCastException before any lookup.
      LinearLayout dialogActionsListContainer = (LinearLayout) rootView;

      id = R.id.dialog_actions_list_content;
      MenuListView dialogActionsListContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionsListContent == null) {
        break missingId;
      }

      return new MenuListBinding((LinearLayout) rootView, dialogActionsListContainer,
          dialogActionsListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
