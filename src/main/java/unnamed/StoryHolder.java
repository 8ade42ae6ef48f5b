package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of one story card (R.layout.feed_card_story_large). */
public final class StoryHolder extends RecyclerView.ViewHolder {
    public StoryHolder(View itemView) {
        super(itemView);
    }
}
