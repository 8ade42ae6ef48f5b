package unnamed;

import kotlin.jvm.functions.Function1;

/** A menu row: the action it shows and the listener its click goes to. */
public final class ItemBinder {
    public MenuAction holder;
    public Function1 listener;
}
