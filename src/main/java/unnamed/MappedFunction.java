/*
 * Pairs two independent functions: transform runs the converter on the input alone, while dispatch
 * passes receiver and input to the delegate; neither method calls the other.
 */
package unnamed;

public final class MappedFunction implements Transformer2 {
    public final ComposableFunction delegate;
    public final BodyParser converter;

    public MappedFunction(ComposableFunction delegate, BodyParser converter) {
        this.delegate = delegate;
        this.converter = converter;
    }

    @Override
    public final Object transform(Object input) {
        return this.converter.invoke(input);
    }

    @Override
    public final Object dispatch(Receiver receiver, Object input) {
        return this.delegate.invoke(receiver, input);
    }
}
