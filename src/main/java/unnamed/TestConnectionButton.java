package unnamed;

import com.eltato.neofeed.R;

/**
 * Both kind values run identical bodies that differ only in the integers passed to c0. Every kind
 * other than 0 takes the default body.
 */
public final class TestConnectionButton implements q02 {

    public final byte kind;
    public final boolean showProgress;

    public TestConnectionButton(byte kind, boolean showProgress) {
        this.kind = kind;
        this.showProgress = showProgress;
    }

    @Override
    public final Object k(Object scopeArg, Object composerArg, Object flagsArg) {
        vh6 result = vh6.a;
        x45 scope = (x45) scopeArg;
        rn0 composer = (rn0) composerArg;
        // Both arguments are cast and flags is unboxed before kind is checked, so a wrong type
        // fails whatever the kind.
        int flags = ((Integer) flagsArg).intValue();
        boolean showProgress = this.showProgress;
        gn3 modifier = gn3.i;
        switch (this.kind) {
            case 0: {
                // Throws NullPointerException when scope is null, before anything is drawn.
                scope.getClass();
                boolean render = true;
                // render is false only when bit 0 is clear and bit 4 is set. Flags 16 or 48 give
                // false; 0, 1 or 17 give true.
                if ((flags & 17) == 16) {
                    render = false;
                }
                x12 composerImpl = (x12) composer;
                if (composerImpl.T((flags & 1), render)) {
                    // showProgress is a final field, so switching between the two texts needs a
                    // new instance.
                    if (showProgress) {
                        // Each branch opens with c0 and its own constant and closes with r(false).
                        // No two branches share a constant.
                        composerImpl.c0(-1910088025);
                        ep4.a(uk5.i(modifier, 16.0f), 0L, 2.0f, 0, 0.0f, composerImpl, 390, 58);
                        hh1.k(composerImpl, uk5.m(modifier, 8.0f));
                        g46.b(og1.P(R.string.nextcloud_testing_connection, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(-1909650305);
                        g46.b(og1.P(R.string.nextcloud_test_connection, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.r(false);
                    }
                } else {
                    composerImpl.W();
                }
                return result;
            }
            default: {
                scope.getClass();
                boolean render = true;
                if ((flags & 17) == 16) {
                    render = false;
                }
                x12 composerImpl = (x12) composer;
                if (composerImpl.T((flags & 1), render)) {
                    if (showProgress) {
                        composerImpl.c0(1635791759);
                        ep4.a(uk5.i(modifier, 16.0f), 0L, 2.0f, 0, 0.0f, composerImpl, 390, 58);
                        hh1.k(composerImpl, uk5.m(modifier, 8.0f));
                        g46.b(og1.P(R.string.nextcloud_testing_connection, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(1636202323);
                        g46.b(og1.P(R.string.nextcloud_test_connection, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        composerImpl.r(false);
                    }
                } else {
                    composerImpl.W();
                }
                return result;
            }
        }
    }

}
