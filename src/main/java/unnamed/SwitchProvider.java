/*
 * Factory whose create returns an object chosen by the kind byte fixed at construction. Kinds 0 to
 * 28 each have a branch, and every other value, including negatives, reaches the default. Branches
 * either build new objects, return shared static values or null, or throw. Kinds 15 to 18 read
 * IconDefaults.current and report a failure when it is null. Kinds 15 and 16 pair their result
 * with a new SwitchProvider of kind 17 or 18, whose own create reads IconDefaults.current again.
 */
package unnamed;

public final class SwitchProvider implements Provider2 {
    /**
     * Never checked against a range: any value without a case, for example 40, builds the '-'
     * separated format of the default branch.
     */
    public final byte kind;

    public SwitchProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object create() {
        Object result;
        // The same shared instance is returned for kinds 6 and 7.
        vh6 unit = vh6.a;
        switch (this.kind) {
            case 0:
                return new u44(new t44());
            case 1:
                return null;
            case 2:
                pf1 ignored = jb2.a;
                return g11.a;
            case 3:
                return null;
            case 4:
                return new cs(ff2.a, (byte) 0);
            case 5:
                return new FloatUtils(48.0f);
            case 6:
            case 7:
                return unit;
            case 8:
                return am2.b;
            case 9:
                return pl2.b;
            case 10:
                return kl2.b;
            case 11:
                return MapWrapperSerializer.descriptor;
            case 12:
                return pk2.b;
            case 13:
                // Kinds 13 and 14 always throw; their messages name LocalKoinScopeContext and
                // getKoin() as the sources to use instead.
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 14:
                throw new IllegalStateException("should not be used in favor of getKoin()");
            case 15:
                ot2 koinApplication = IconDefaults.current;
                if (koinApplication != null) {
                    // Wraps the current application's scope together with a kind-17 provider.
                    result = new im0((KoinScope) koinApplication.c.s, new SwitchProvider((byte) 17));
                } else {
                    // FontLog.fail runs when no application is current, and null is returned only
                    // if that call returns normally; kinds 16 to 18 do the same.
                    FontLog.fail("KoinApplication has not been started");
                    result = null;
                }
                return result;
            case 16:
                ot2 koinApplication2 = IconDefaults.current;
                if (koinApplication2 != null) {
                    result = new im0(koinApplication2, new SwitchProvider((byte) 18));
                } else {
                    FontLog.fail("KoinApplication has not been started");
                    result = null;
                }
                return result;
            case 17:
                ot2 koinApplication3 = IconDefaults.current;
                if (koinApplication3 != null) {
                    return (KoinScope) koinApplication3.c.s;
                }
                FontLog.fail("KoinApplication has not been started");
                return null;
            case 18:
                ot2 koinApplication4 = IconDefaults.current;
                if (koinApplication4 != null) {
                    return koinApplication4;
                }
                FontLog.fail("KoinApplication has not been started");
                return null;
            case 19:
                return new ThemeTokens(3);
            case 20:
                return new k03(0, 0);
            case 21:
                return new cs(f81.a, (byte) 0);
            case 22:
                return new cs(t23.a, (byte) 1);
            case 23:
                return new cs(n12.a, (byte) 1);
            case 24:
                return new cs(zu5.a, (byte) 1);
            case 25:
                // Each call creates a new state holder whose starting value is null.
                return ComposeStateKt.stateOf(null);
            case 26:
                return new cs(w13.a, (byte) 0);
            case 27:
                return new cs(t23.a, (byte) 1);
            case 28:
                return null;
            default:
                // Builds a format of three parts from ny0.c, ny0.g and ly0.i, joined by '-'
                // characters, and wraps the result in a new q73 on each call.
                PathBuilder pathBuilder = new PathBuilder((byte) 0);
                p73 formatBuilder = new p73(pathBuilder);
                ny0.c(formatBuilder);
                ColorMatrices.appendChar(formatBuilder, '-');
                ny0.g(formatBuilder);
                ColorMatrices.appendChar(formatBuilder, '-');
                ly0.i(formatBuilder);
                return new q73(formatBuilder.build());
        }
    }

    public SwitchProvider(ph2 owner, byte b) {
        this.kind = b;
    }
}
