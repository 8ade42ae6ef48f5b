/*
 * Binds the feed_card_story_large layout: a MaterialCardView root holding title, summary, source
 * and date text, an image, save and share buttons, and the containers around them. The inflate
 * overloads create the tree and pass it to bind, which resolves each child once into a public
 * final field so callers can fill the card without repeated searches. Every listed child is
 * required, and the first one not found stops binding with a NullPointerException carrying its
 * resource name.
 */
package com.eltato.feeder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.eltato.feeder.R;

public final class FeedCardStoryLargeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat actions;

  /**
   * Same object as rootView, because bind assigns the cast root here with no lookup, so cardStory
   * and getRoot return one view.
   */
  @NonNull
  public final MaterialCardView cardStory;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialTextView storyDate;

  @NonNull
  public final ShapeableImageView storyPic;

  @NonNull
  public final MaterialTextView storySource;

  @NonNull
  public final MaterialTextView storySummary;

  @NonNull
  public final MaterialTextView storyTitle;

  private FeedCardStoryLargeBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat actions, @NonNull MaterialCardView cardStory,
      @NonNull LinearLayout content, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton shareButton, @NonNull MaterialTextView storyDate,
      @NonNull ShapeableImageView storyPic, @NonNull MaterialTextView storySource,
      @NonNull MaterialTextView storySummary, @NonNull MaterialTextView storyTitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.cardStory = cardStory;
    this.content = content;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.storyDate = storyDate;
    this.storyPic = storyPic;
    this.storySource = storySource;
    this.storySummary = storySummary;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCardStoryLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCardStoryLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. The
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.feed_card_story_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCardStoryLargeBinding bind(@NonNull View rootView) {
    // id always holds the ID last tried, so when a lookup breaks out of the labeled block the
    // message below names exactly the missing view. For example, if story_date is absent, the
    // lookups for actions, content and both buttons succeed, id is R.id.story_date at the break,
    // and story_pic and later IDs are never searched.
    int id;
    missingId: {
      id = R.id.actions;
      LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // The root is the card itself and needs no lookup; the cast throws ClassCastException if the
      // inflated root is not a MaterialCardView.
      MaterialCardView cardStory = (MaterialCardView) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.story_date;
      MaterialTextView storyDate = ViewBindings.findChildViewById(rootView, id);
      if (storyDate == null) {
        break missingId;
      }

      id = R.id.story_pic;
      ShapeableImageView storyPic = ViewBindings.findChildViewById(rootView, id);
      if (storyPic == null) {
        break missingId;
      }

      id = R.id.story_source;
      MaterialTextView storySource = ViewBindings.findChildViewById(rootView, id);
      if (storySource == null) {
        break missingId;
      }

      id = R.id.story_summary;
      MaterialTextView storySummary = ViewBindings.findChildViewById(rootView, id);
      if (storySummary == null) {
        break missingId;
      }

      id = R.id.story_title;
      MaterialTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      return new FeedCardStoryLargeBinding((MaterialCardView) rootView, actions, cardStory, content,
          saveButton, shareButton, storyDate, storyPic, storySource, storySummary, storyTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
