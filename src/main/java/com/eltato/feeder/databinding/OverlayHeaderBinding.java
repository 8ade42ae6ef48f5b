/*
 * Binds the overlay_header layout: a LinearLayout root with a MaterialButton header_preferences
 * and a TextView header_title. Both inflate overloads build the tree and defer to bind, which
 * finds each child once and keeps it in a final field for the caller to configure. If a child is
 * absent, bind throws a NullPointerException naming the first missing ID.
 */
package com.eltato.feeder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eltato.feeder.R;

public final class OverlayHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton headerPreferences;

  @NonNull
  public final TextView headerTitle;

  private OverlayHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton headerPreferences, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerPreferences = headerPreferences;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params; attaching is left to
    // addView, so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.overlay_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: with both children missing, id is still
      // R.id.header_preferences at the break.
      id = R.id.header_preferences;
      MaterialButton headerPreferences = ViewBindings.findChildViewById(rootView, id);
      if (headerPreferences == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new OverlayHeaderBinding((LinearLayout) rootView, headerPreferences, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
