package unnamed;

import android.content.Context;
import android.view.View;

/** A tap on a story card opens the story's link. */
public final class StoryClickListener implements View.OnClickListener {
    public final LambdaCallback launcher;
    public final View card;
    public final RssEntry entry;
    public final StoryItem item;
    public final Context context;

    public StoryClickListener(LambdaCallback launcher, View card, RssEntry entry, StoryItem item, Context context) {
        this.launcher = launcher;
        this.card = card;
        this.entry = entry;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (this.entry.link != null) {
            this.launcher.open(this.context, this.entry.link);
        }
    }
}
