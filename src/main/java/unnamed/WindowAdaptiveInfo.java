/*
 * Value pair of a window size class and posture with field-wise equals, hashCode and toString.
 */
package unnamed;

public final class WindowAdaptiveInfo {
    public final WindowSizeClass windowSizeClass;
    public final WindowPosture windowPosture;

    public WindowAdaptiveInfo(WindowSizeClass windowSizeClass, WindowPosture windowPosture) {
        this.windowSizeClass = windowSizeClass;
        this.windowPosture = windowPosture;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowAdaptiveInfo)) {
            return false;
        }
        WindowAdaptiveInfo other = (WindowAdaptiveInfo) obj;
        // Both fields must be non-null, since equals and hashCode call methods on them.
        if (!this.windowSizeClass.equals(other.windowSizeClass) || !this.windowPosture.equals(other.windowPosture)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: size class hash 2 and posture hash 5 give 2 * 31 + 5
        // = 67.
        return this.windowPosture.hashCode() + (this.windowSizeClass.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowAdaptiveInfo(windowSizeClass=" + this.windowSizeClass + ", windowPosture=" + this.windowPosture + ")";
    }
}
