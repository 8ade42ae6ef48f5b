/*
 * Creates two shared defaults once, at class load: a spec from iv6.a0 and a u value built from
 * byte 7.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final ec6 DEFAULT_SPEC;
    public static final u DEFAULT_UNIT;

    static {
        ec6 spec = iv6.a0(0, 7, null);
        DEFAULT_SPEC = spec;
        Math.abs(0.1F);
        u unit = new u((byte) 7);
        DEFAULT_UNIT = unit;
    }
}
