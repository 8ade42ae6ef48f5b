/*
 * Value type for a strictly positive pixel count; equality, hash code and string form all come
 * from px alone, so two sizes with the same px are interchangeable.
 */
package unnamed;

/**
 * Defines a size in pixels.
 */
public final class PixelSize extends BasicCredentials {
    public final int px;

    public PixelSize(int i) {
        this.px = i;
        // Zero and negative values are rejected, though only after px has been assigned.
        if (i <= 0) {
            FontLog.throwIllegalArgument("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PixelSize)) return false;
        PixelSize pixelSize = (PixelSize) obj;
        int i = pixelSize.px;
        return this.px == i;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
