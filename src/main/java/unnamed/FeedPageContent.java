/*
 * Composable lambda that, when composition proceeds, draws a surface padded by 8. The surface
 * takes the theme's large shape and a content color derived from the theme's container color. Its
 * content is a FeedPageBody, wrapped as a composable lambda, that receives all fifteen captured
 * values unchanged. When the flags say nothing changed and no recomposition is forced, the group
 * is skipped instead.
 */
package unnamed;

public final class FeedPageContent implements ComposableFunction {
    public final BodyParser callback;
    public final Action detail;
    public final MutableBoolean icon1;
    public final MutableBoolean icon2;
    public final MutableBoolean icon3;
    public final MutableBoolean icon4;
    public final MutableBoolean icon5;
    public final Boolean isRead;
    public final BodyParser onChange;
    public final Animatable3 pluginMenus;
    public final boolean selectRead;
    public final ComposableFunction3 selectShape;
    public final MutableBoolean showEntry;
    public final String title;
    public final Theme urlhref;

    public FeedPageContent(Theme urlhref, BodyParser callback, String title, MutableBoolean icon1, MutableBoolean icon2, MutableBoolean icon3, MutableBoolean icon4, MutableBoolean icon5, boolean selectRead, ComposableFunction3 selectShape, Boolean isRead, MutableBoolean showEntry, Action detail, BodyParser onChange, Animatable3 pluginMenus) {
        this.urlhref = urlhref;
        this.callback = callback;
        this.title = title;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.selectRead = selectRead;
        this.selectShape = selectShape;
        this.isRead = isRead;
        this.showEntry = showEntry;
        this.detail = detail;
        this.onChange = onChange;
        this.pluginMenus = pluginMenus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 scopedCapture = (Composer2) obj;
        int intValue = (Integer) obj2;
        // The flags value 2 in the low bits means "unchanged, not forced," which lets
        // shouldCompose skip the group; any other value, such as 3, makes it compose.
        boolean active = (intValue & 3) != 2;
        int flags = intValue & 1;
        if (scopedCapture.shouldCompose(flags, active)) {
            LocalTheme local = ThemeLocals.theme;
            // The theme local is read a second time for the container color on the next line; both
            // reads go through the same composer.
            Shape shape = ((ThemeValue) scopedCapture.read(local)).shapes.large;
            // The lambda key 751299993 identifies the body's group. It holds a fresh FeedPageBody
            // built from the current field values.
            ComposableLambda.surface(SizeModifiers.padding(ComposeModifiers.base, 8.0f), shape, ThemeKt.contentColor(((ThemeValue) scopedCapture.read(local)).colors.container, 0L, scopedCapture, 14), null, ComposableLambda.lambda(751299993, new FeedPageBody(this.urlhref, this.callback, this.title, this.icon1, this.icon2, this.icon3, this.icon4, this.icon5, this.selectRead, this.selectShape, this.isRead, this.showEntry, this.detail, this.onChange, this.pluginMenus), scopedCapture), scopedCapture, 196614, 24);
        } else {
            scopedCapture.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
