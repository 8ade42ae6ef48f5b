/*
 * Holds one keyframe entry: a tl vector value and a tf1 easing. Equality compares both fields
 * through bh2.g, while hashCode and toString also account for an arc mode of 0 that is not stored.
 */
package unnamed;

public final class VectorizedKeyframeSpecElementInfo {

    public final tl vectorValue;
    public final tf1 easing;

    public VectorizedKeyframeSpecElementInfo(
            tl vectorValue,
            tf1 easing
    ) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        return object instanceof VectorizedKeyframeSpecElementInfo
                && bh2.g(vectorValue, ((VectorizedKeyframeSpecElementInfo) object).vectorValue)
                && bh2.g(easing, ((VectorizedKeyframeSpecElementInfo) object).easing);
    }

    @Override
    public int hashCode() {
        int hashCode = vectorValue.hashCode() * 31;
        hashCode = (hashCode + easing.hashCode()) * 31;
        // The final term adds 0, so vector hash 1 and easing hash 2 give (31 + 2) * 31 = 1023.
        hashCode = 0 + hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        // arcMode is not a field, so the text always reports value 0.
        return "VectorizedKeyframeSpecElementInfo(" +
                "vectorValue=" + vectorValue + ", " +
                "easing=" + easing +
                ", arcMode=ArcMode(value=0)" +
                ")";
    }
}
