package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

/** An account whose feeds and items a sync worker brings in from its server. */
public interface AccountSync {
    /** The account's name as shown to the user. */
    String accountName();

    /** Syncs the account (a suspend function: returns its {@link WorkResult}). */
    Object sync(Context context, boolean force, Continuation continuation);
}
