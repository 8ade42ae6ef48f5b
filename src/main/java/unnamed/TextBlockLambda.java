package unnamed;

/**
 * Restart lambda that calls UiHelpers.SurfaceTint again with the captured arguments.
 */
public final class TextBlockLambda implements ComposableFunction {
    public final ChainableModifier modifier;
    public final String text;
    public final boolean singleLine;
    public final ComposableLambda3 textStyle;
    public final short changed;

    public TextBlockLambda(ChainableModifier modifier, String text, boolean singleLine, ComposableLambda3 textStyle, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        // Stored as a short, so flag bits above bit 15 are lost.
        this.changed = (short) changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 on the saved flags; obj2 is only null-checked and its value is unused.
        int flags = ViewKey.updateFlags(this.changed | 1);
        UiHelpers.SurfaceTint(this.modifier, this.text, this.singleLine, this.textStyle, composer, flags);
        return Unit.INSTANCE;
    }
}
