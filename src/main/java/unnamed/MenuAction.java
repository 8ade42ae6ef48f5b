package unnamed;

/** One action of the overlay menu: its key, icon, label and flags. */
public final class MenuAction {
    public final String action;
    public final int icon;
    public final int label;
    public final int flags;

    public MenuAction(String action, int icon, int label, int flags) {
        this.action = action;
        this.icon = icon;
        this.label = label;
        this.flags = flags;
    }
}
