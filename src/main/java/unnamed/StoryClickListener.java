package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.eltato.feeder.data.content.FeedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A tap on a story card opens its article (OpenStoryBlock, SuspendBlock's kind 15): in the app
 * when the settings' open-in-app is on, else its link outside the app.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final FeedPreferences settings;
    public final View card;
    public final RssEntry entry;
    public final StoryItem item;
    public final Context context;

    public StoryClickListener(FeedPreferences settings, View card, RssEntry entry, StoryItem item, Context context) {
        this.settings = settings;
        this.card = card;
        this.entry = entry;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        boolean inApp = this.settings.openInApp.get();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ViewTreeLifecycleOwner.get(this.card)), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new OpenStoryBlock(inApp, this.card, this.item, this.context, this.entry, null));
    }
}
