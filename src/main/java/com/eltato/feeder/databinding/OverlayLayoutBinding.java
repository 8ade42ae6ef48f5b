/*
 * Binds the overlay_layout screen: a CoordinatorLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a return-to-top FloatingActionButton. It also holds a RelativeLayout
 * no_access_stub alongside an ImageView, two TextViews and two MaterialButtons whose IDs start
 * with nas. inflate builds the tree and bind resolves every child once into public final fields,
 * so callers can wire the buttons and list without searching again. Any absent child stops bind
 * with a NullPointerException naming the first missing ID.
 */
package com.eltato.feeder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eltato.feeder.R;

public final class OverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton buttonReturnToTop;

  @NonNull
  public final MaterialButton nasAction;

  @NonNull
  public final ImageView nasIcon;

  @NonNull
  public final MaterialButton nasReload;

  @NonNull
  public final TextView nasText;

  @NonNull
  public final TextView nasTitle;

  @NonNull
  public final RelativeLayout noAccessStub;

  /**
   * Same view as rootView: bind assigns the cast root here instead of looking it up, so
   * overlayRoot and getRoot return one object.
   */
  @NonNull
  public final CoordinatorLayout overlayRoot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private OverlayLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton buttonReturnToTop, @NonNull MaterialButton nasAction,
      @NonNull ImageView nasIcon, @NonNull MaterialButton nasReload, @NonNull TextView nasText,
      @NonNull TextView nasTitle, @NonNull RelativeLayout noAccessStub,
      @NonNull CoordinatorLayout overlayRoot, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.buttonReturnToTop = buttonReturnToTop;
    this.nasAction = nasAction;
    this.nasIcon = nasIcon;
    this.nasReload = nasReload;
    this.nasText = nasText;
    this.nasTitle = nasTitle;
    this.noAccessStub = noAccessStub;
    this.overlayRoot = overlayRoot;
    this.recycler = recycler;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // addView below does the attaching; that call needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID being tried, so the throw names the first missing child in lookup order.
    // For example, if nas_reload and recycler are both absent, the first three lookups pass and
    // the break happens with id set to R.id.nas_reload. recycler is never searched, so only
    // nas_reload appears in the message.
    int id;
    missingId: {
      id = R.id.button_return_to_top;
      FloatingActionButton buttonReturnToTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnToTop == null) {
        break missingId;
      }

      id = R.id.nas_action;
      MaterialButton nasAction = ViewBindings.findChildViewById(rootView, id);
      if (nasAction == null) {
        break missingId;
      }

      id = R.id.nas_icon;
      ImageView nasIcon = ViewBindings.findChildViewById(rootView, id);
      if (nasIcon == null) {
        break missingId;
      }

      id = R.id.nas_reload;
      MaterialButton nasReload = ViewBindings.findChildViewById(rootView, id);
      if (nasReload == null) {
        break missingId;
      }

      id = R.id.nas_text;
      TextView nasText = ViewBindings.findChildViewById(rootView, id);
      if (nasText == null) {
        break missingId;
      }

      id = R.id.nas_title;
      TextView nasTitle = ViewBindings.findChildViewById(rootView, id);
      if (nasTitle == null) {
        break missingId;
      }

      id = R.id.no_access_stub;
      RelativeLayout noAccessStub = ViewBindings.findChildViewById(rootView, id);
      if (noAccessStub == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it adds no failure case beyond a
      // ClassCastException when the inflated root is not a CoordinatorLayout.
      CoordinatorLayout overlayRoot = (CoordinatorLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new OverlayLayoutBinding((CoordinatorLayout) rootView, buttonReturnToTop, nasAction,
          nasIcon, nasReload, nasText, nasTitle, noAccessStub, overlayRoot, recycler,
          swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
