package unnamed;

public interface ChainableModifier {

    /**
     * Returns this modifier followed by {@code other}, or this modifier alone when
     * {@code other} is {@link Alignment#NONE}.
     */
    default ChainableModifier then(ChainableModifier other) {
        ChainableModifier result;
        // Compared by identity, so only that exact NONE instance is dropped instead of wrapped.
        if (other == Alignment.NONE) {
            result = this;
        } else {
            result = new CombinedModifier(this, other);
        }

        return result;
    }

    Object evaluate(ComposableFunction block, Object acc);

    boolean matches(BodyParser predicate);

}
