/*
 * Callback whose kind byte picks one of two jobs for the same pair of state holders. Kind 0 draws
 * an indicator on a DrawUtils receiver, always drawing a stroked line and adding a filled one only
 * when the secondary size is positive. Any other kind fills a LayoutScope, taking width and height
 * from the primary holder and radius from the secondary.
 */
package unnamed;

public final class IndicatorDrawer implements BodyParser {
    public final byte kind;
    public final ValueHolder primaryState;
    public final ValueHolder secondaryState;

    public IndicatorDrawer(ValueHolder valueHolder, ValueHolder valueHolder2, byte b) {
        this.kind = b;
        this.primaryState = valueHolder;
        this.secondaryState = valueHolder2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ValueHolder valueHolder = this.secondaryState;
        ValueHolder valueHolder2 = this.primaryState;
        UnitResult unit = UnitResult.INSTANCE;
        switch (i) {
            case 0:
                DrawUtils drawUtils = (DrawUtils) obj;
                float strokeWidth = drawUtils.toPx(2.0f);
                long color = ((ColorValue) valueHolder2.getValue()).packedValue;
                float outerSize = drawUtils.toPx(10.0f);
                // Both drawn positions subtract half the stroke; if toPx maps 2 to 4 and 10 to 20,
                // halfStroke is 2 and the first line gets 18.
                float halfStroke = strokeWidth / 2.0f;
                DrawUtils.drawLine(drawUtils, color, outerSize - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108);
                // A secondary value of 0 or less skips the filled line, leaving only the stroked
                // one.
                if (FloatUtils.compare(((FloatUtils) valueHolder.getValue()).value, 0.0f) > 0) {
                    DrawUtils.drawLine(drawUtils, ((ColorValue) valueHolder2.getValue()).packedValue, drawUtils.toPx(((FloatUtils) valueHolder.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return unit;
            default:
                // Width and height both read the primary holder, so the result is square.
                LayoutScope layoutScope = (LayoutScope) obj;
                layoutScope.setWidth(((Number) valueHolder2.getValue()).floatValue());
                layoutScope.setHeight(((Number) valueHolder2.getValue()).floatValue());
                layoutScope.setRadius(((Number) valueHolder.getValue()).floatValue());
                return unit;
        }
    }
}
