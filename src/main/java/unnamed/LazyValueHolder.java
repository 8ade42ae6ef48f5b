/*
 * Resolves every request to one lazily created value from the provider; the scope argument is
 * ignored.
 */
package unnamed;

public final class LazyValueHolder implements ValueResolver {
    public final sw2 lazyValue;

    public LazyValueHolder(Provider2 provider) {
        this.lazyValue = RowCounter.create(LazyMode.SYNCHRONIZED, provider);
    }

    @Override
    public final Object resolve(yf4 scope) {
        return lazyValue.getValue();
    }
}
