/*
 * Stores the arguments of one ResourceKey.render call and replays them. The x method casts its
 * first argument to the composer, requires a non-null Integer as the second, and passes the stored
 * values to render.
 */
package unnamed;

public final class RefreshAction implements p02 {
    public final jq3 totalDistance;
    public final jn3 modifier;
    public final ChainableModifier content;
    public final boolean showIndicator;
    public final long threshold;
    public final int changed;

    public RefreshAction(jq3 totalDistance, jn3 modifier, ChainableModifier content, boolean showIndicator, long threshold, int changed) {
        this.totalDistance = totalDistance;
        this.modifier = modifier;
        this.content = content;
        this.showIndicator = showIndicator;
        this.threshold = threshold;
        this.changed = changed;
    }

    @Override
    public final Object x(Object obj, Object obj2) {
        rn0 composer = (rn0) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets the lowest bit before yf1.u0 is applied, so changed 6 becomes 7, while
        // 7 stays 7.
        int changedFlags = yf1.u0(this.changed | 1);
        ResourceKey.render(this.totalDistance, this.modifier, this.content, this.showIndicator, this.threshold, composer, changedFlags);
        return vh6.a;
    }
}
