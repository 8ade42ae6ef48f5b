/*
 * Composable lambda that renders the stored long token through LongContent; the integer argument
 * is only cast and null-checked.
 */
package unnamed;

public final class LongParamOperation implements ComposableFunction {
    public final long token;

    public LongParamOperation(int unused, long token) {
        this.token = token;
    }

    @Override
    public final Object invoke(Object input, Object value) {
        Composer composer = (Composer) input;
        ((Integer) value).getClass();
        int key = ViewKey.updateFlags(1);
        LongContent.render(token, composer, key);
        return Unit.a;
    }
}
