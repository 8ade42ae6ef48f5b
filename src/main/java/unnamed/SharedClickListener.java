/*
 * Opens the system share chooser for a story when its view is clicked, with the entry's title as
 * the subject and its link as the shared text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Share of a story card (kind 2): sends the article's link to the app the user picks. */
public final class SharedClickListener implements View.OnClickListener {
    public final Context context;
    public final RssEntry entry;
    public final byte kind;

    public SharedClickListener(Context context, RssEntry entry, byte kind) {
        this.context = context;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, this.entry.title);
        send.putExtra(Intent.EXTRA_TEXT, this.entry.link);
        Intent chooser = Intent.createChooser(send, null);
        // Context may not be an Activity, and starting an activity from a non-Activity context
        // without FLAG_ACTIVITY_NEW_TASK throws.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(chooser);
    }
}
