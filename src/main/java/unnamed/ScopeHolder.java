/*
 * Wraps a q22 passed to h22, returns the inherited field i from a(), and clones through d_2.
 */
package unnamed;

public final class ScopeHolder extends h22 implements tk3 {
    @Override
    public final q22 a() {
        return i;
    }

    @Override
    public final Object clone() {
        return d_2();
    }

    public ScopeHolder(q22 scope) {
        super(scope);
    }
}
