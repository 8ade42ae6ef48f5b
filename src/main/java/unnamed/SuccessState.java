/*
 * An immutable mv holding a painter, which a() returns, and a result; equality, hashing and text
 * all use both fields.
 */
package unnamed;

public final class SuccessState extends mv {
    public final jb4 painter;
    public final tw5 result;

    public SuccessState(jb4 painter, tw5 result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final jb4 a() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessState) {
                SuccessState successState = (SuccessState) obj;
                // Both fields are dereferenced here and in hashCode, so they must be non-null.
                if (this.painter.equals(successState.painter) && this.result.equals(successState.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as Success(...), without the State suffix of the class name.
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
