/*
 * RecyclerView adapter that shows each story item as a large card. onCreateViewHolder inflates the
 * card layout with an inflater cached from the first parent. onBindViewHolder finds every required
 * child view and fills the title, source, relative date, summary and image. It then sets the
 * bookmark icon and the save, share and card click listeners, and finally recolors the card from
 * colorPalette when one is set. setItems swaps the list and asks for a full rebind, so items must
 * be set before the adapter is used.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.eltato.feeder.data.content.FeedPreferences;
import com.eltato.feeder.databinding.FeedCardStoryLargeBinding;
import com.eltato.neofeed.R;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.koin.java.KoinJavaComponent;

public final class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Story items; each entry is cast to StoryItem when it is bound.
     */
    public List items;

    public LayoutInflater layoutInflater;

    /**
     * Optional palette: key 0 holds the card background color, and null leaves the card's current
     * colors in place.
     */
    public SparseIntArray colorPalette;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only StoryHolder instances are accepted; any other holder fails the cast.
        RecyclerView.ViewHolder storyHolder = (StoryHolder) holder;
        StoryItem storyItem = (StoryItem) this.items.get(position);
        SparseIntArray sparseIntArray = this.colorPalette;
        View view = storyHolder.itemView;
        storyItem.getClass();
        Article article = storyItem.article;
        Context context = view.getContext();
        RssEntry rss = storyItem.getEntry();
        String postImage = rss.imageUrl;
        String summaryText = rss.summary;
        // Binding lookup: remembers which view id is missing if any lookup fails
        int missingId = R.id.actions;
        // missingId is advanced before each lookup, so the exception below names the first view
        // that was not found.
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.actions) != null) {
            MaterialCardView card = (MaterialCardView) view;
            missingId = R.id.content;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.content) != null) {
                missingId = R.id.save_button;
                MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.save_button);
                if (saveButton != null) {
                    missingId = R.id.share_button;
                    MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.share_button);
                    if (shareButton != null) {
                        missingId = R.id.story_date;
                        MaterialTextView storyDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.story_date);
                        if (storyDate != null) {
                            missingId = R.id.story_pic;
                            ShapeableImageView storyPic = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.story_pic);
                            if (storyPic != null) {
                                missingId = R.id.story_source;
                                MaterialTextView storySource = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.story_source);
                                if (storySource != null) {
                                    missingId = R.id.story_summary;
                                    MaterialTextView storySummary = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.story_summary);
                                    if (storySummary != null) {
                                        missingId = R.id.story_title;
                                        MaterialTextView storyTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.story_title);
                                        if (storyTitle != null) {
                                            // The binding wraps the same card and is handed to the
                                            // save listener.
                                            FeedCardStoryLargeBinding popupState = FeedCardStoryLargeBinding.bind(card);
                                            TextView titleView = storyTitle;
                                            TextView sourceView = storySource;
                                            // Preferences are fetched right away, while the
                                            // repository is only injected lazily and resolved when
                                            // first used.
                                            FeedPreferences launchStoryUrl = (FeedPreferences) KoinJavaComponent.get(FeedPreferences.class);
                                            Lazy articleWatchMutator = KoinJavaComponent.inject(FeedRepository.class);
                                            // A mutable holder is used instead of a plain boolean,
                                            // so the save listener receives the same
                                            // bookmark-state object that this method reads below.
                                            Ref.BooleanRef articleWatchState = new Ref.BooleanRef();
                                            boolean bookmarked = article.getBookmarked();
                                            String articleSummary = article.getDescription();
                                            articleWatchState.element = bookmarked;
                                            titleView.setText(rss.title);
                                            sourceView.setText(rss.feed.getTitle());
                                            Context context2 = view.getContext();
                                            context2.getClass();
                                            // Converts publishedAt from milliseconds to seconds.
                                            storyDate.setText(SortAscendingIcons.formatRelativeTime(context2, article.getPubDateV2() / 1000L));
                                            // Summary source order: the article description when
                                            // it is not blank, otherwise the entry summary. Text
                                            // containing both '<' and '>' is parsed as HTML into
                                            // plain text; other text is shown as is.
                                            if (!StringsKt.isBlank(articleSummary)) {
                                                summaryText = articleSummary;
                                            } else if (summaryText.length() == 0) {
                                                summaryText = "";
                                            } else if (StringsKt.contains(summaryText, '<', false) && StringsKt.contains(summaryText, '>', false)) {
                                                summaryText = Html.fromHtml(summaryText, 0).toString();
                                            }
                                            // An empty summary hides the view (8 is GONE);
                                            // otherwise the view is shown (0 is VISIBLE) with the
                                            // text.
                                            if (summaryText.length() == 0) {
                                                storySummary.setVisibility(8);
                                            } else {
                                                storySummary.setVisibility(0);
                                                storySummary.setText(summaryText);
                                            }
                                            // No image request is made for an empty URL, the
                                            // literal text "null", or a URL ending in .rss; those
                                            // cards hide the picture.
                                            if (postImage.length() == 0 || postImage.equals("null") || StringsKt.endsWith(postImage, ".rss", false)) {
                                                storyPic.setVisibility(8);
                                            } else {
                                                storyPic.setVisibility(0);
                                                // Coil's shared loader fetches the image
                                                // asynchronously and delivers it to a
                                                // ShapeableDrawableTarget wrapping the view.
                                                ImageLoader imageLoader = Coil.imageLoader(storyPic.getContext());
                                                ImageRequest.Builder request = new ImageRequest.Builder(storyPic.getContext());
                                                request.data(postImage);
                                                request.target(new ShapeableDrawableTarget(storyPic));
                                                request.size(100);
                                                request.size(500);
                                                imageLoader.enqueue(request.build());
                                            }
                                            // The icon reflects the bookmark state read from the
                                            // article at bind time.
                                            if (articleWatchState.element) {
                                                saveButton.setIconResource(R.drawable.ic_heart_fill);
                                            } else {
                                                saveButton.setIconResource(R.drawable.ic_heart);
                                            }
                                            saveButton.setOnClickListener(new SaveClickListener(storyItem, articleWatchState, articleWatchMutator, popupState));
                                            shareButton.setOnClickListener(new SharedClickListener(context, rss, (byte) 2));
                                            card.setOnClickListener(new StoryClickListener(launchStoryUrl, view, rss, storyItem, context));
                                            // Without a palette the method ends here, and the card
                                            // keeps whatever colors it already has.
                                            if (sparseIntArray == null) {
                                                return;
                                            }
                                            card.setCardBackgroundColor(ColorStateList.valueOf(sparseIntArray.get(0)));
                                            // The darkness of the background picks the scheme: key
                                            // 1 colors the title and both icons, and key 2 colors
                                            // the source, date and summary.
                                            SparseIntArray textColors = FloatMathKt.isDarkColor(sparseIntArray.get(0))
                                                    ? ThemeColorSchemes.darkScheme
                                                    : ThemeColorSchemes.lightScheme;
                                            titleView.setTextColor(textColors.get(1));
                                            sourceView.setTextColor(textColors.get(2));
                                            storyDate.setTextColor(textColors.get(2));
                                            storySummary.setTextColor(textColors.get(2));
                                            shareButton.setIconTint(ColorStateList.valueOf(textColors.get(1)));
                                            saveButton.setIconTint(ColorStateList.valueOf(textColors.get(1)));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the first parent's context and reused for later
        // holders.
        if (this.layoutInflater == null) {
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
            layoutInflaterFrom.getClass();
            this.layoutInflater = layoutInflaterFrom;
        }
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater != null) {
            // attachToRoot is false because RecyclerView adds the view itself.
            View viewInflate = layoutInflater.inflate(R.layout.feed_card_story_large, viewGroup, false);
            return new StoryHolder(Objects.requireNonNull(viewInflate));
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutInflater");
        throw null;
    }

    public final void setItems(List list) {
        list.getClass();
        // A null list throws at getClass. List.equals compares elements, so an equal new list
        // neither replaces the stored one nor triggers notifyDataSetChanged, which rebinds every
        // row.
        if (!list.equals(this.items)) {
            this.items = list;
            notifyDataSetChanged();
        }
    }
}
