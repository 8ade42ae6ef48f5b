// Out of the build: the app bodies of ActionButtonContent that nothing in the first commit creates:
// the share, summary and delete buttons (kinds 0, 1, 2, 4) of the article and sources screens,
// whose icons and string are not in the tree, the Mastodon instance example (6), and kinds 14 and 16;
// the Mastodon instance hint (5) and the delete-account dialog texts (7, 8, 12, 13, 22, 23) are built.
// Moved unchanged from ActionButtonContent.java (the cases of x(composerArg, flagsArg)).
package unnamed;

/**
 * Draws one piece of content for the action buttons, picked by the value of kind, and returns the
 * same result object from each of the seven cases. Every case unboxes an Integer flags argument,
 * casts the other argument to x12 and asks it, through T, whether to draw. When T says no, it
 * calls W instead. Cases 0, 2 and 4 hand an icon and a string resource to o92.a, while cases 1 and
 * 6 hand text to g46.b. Case 2 builds its vector icon only on first use and keeps it in yr4.F, so
 * later calls reuse it.
 */
final class ActionButtonContentLaterParts {
    Object x(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                // Only the low two bits of flags matter here, and only the value 2 in them turns
                // render off. For example, flags 6 (binary 110) gives 2 and render false, while
                // flags 3 or 0 leaves render true.
                if ((flags & 3) == 2) {
                    render = false;
                }
                x12 composerImpl = (x12) composerArg;
                // T receives bit 0 of flags and render, and its answer picks the branch. When it
                // answers false, the else branch calls W and this case emits nothing.
                if (composerImpl.T((flags & 1), render)) {
                    o92.a(v52.O(), og1.P(R.string.share, composerImpl), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.W();
                }
                return result;
            }
            case 1: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                x12 composerImpl = (x12) composerArg;
                if (composerImpl.T((flags & 1), render)) {
                    g46.b(og1.P(R.string.action_open_smry, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.W();
                }
                return result;
            }
            case 2: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                x12 composerImpl = (x12) composerArg;
                if (composerImpl.T((flags & 1), render)) {
                    // yr4.F is empty on the first call, so the path below runs once. After that,
                    // the stored icon is passed straight to o92.a.
                    ha2 icon = yr4.F;
                    // Build the icon once and cache it.
                    if (icon == null) {
                        ga2 builder = new ga2("BookOpenUser", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224);
                        eo5 fill = new eo5(-72057594037927936L);
                        // The calls on path fall into four groups, each opened by o and closed by
                        // g. All their coordinates stay within 0..256, the same as the two 256.0f
                        // arguments of the builder.
                        xq path = new xq((byte) 3);
                        path.o(232.0f, 72.0f);
                        path.m(160.0f, 72.0f);
                        path.f(40.0f, 40.0f, false, false, -32.0f, 16.0f);
                        path.e(40.0f, 40.0f, false, false, 96.0f, 72.0f);
                        path.m(24.0f, 72.0f);
                        path.f(8.0f, 8.0f, false, false, -8.0f, 8.0f);
                        path.m(16.0f, 200.0f);
                        path.f(8.0f, 8.0f, false, false, 8.0f, 8.0f);
                        path.m(96.0f, 208.0f);
                        path.f(24.0f, 24.0f, false, true, 24.0f, 24.0f);
                        path.f(8.0f, 8.0f, false, false, 16.0f, 0.0f);
                        path.f(24.0f, 24.0f, false, true, 24.0f, -24.0f);
                        path.l(72.0f);
                        path.f(8.0f, 8.0f, false, false, 8.0f, -8.0f);
                        path.m(240.0f, 80.0f);
                        path.e(8.0f, 8.0f, false, false, 232.0f, 72.0f);
                        path.g();
                        path.o(96.0f, 192.0f);
                        path.m(32.0f, 192.0f);
                        path.m(32.0f, 88.0f);
                        path.m(96.0f, 88.0f);
                        path.f(24.0f, 24.0f, false, true, 24.0f, 24.0f);
                        path.v(88.0f);
                        path.e(39.81f, 39.81f, false, false, 96.0f, 192.0f);
                        path.g();
                        path.o(224.0f, 192.0f);
                        path.m(160.0f, 192.0f);
                        path.f(39.81f, 39.81f, false, false, -24.0f, 8.0f);
                        path.m(136.0f, 112.0f);
                        path.f(24.0f, 24.0f, false, true, 24.0f, -24.0f);
                        path.l(64.0f);
                        path.g();
                        path.o(89.6f, 43.19f);
                        path.f(48.0f, 48.0f, false, true, 76.8f, 0.0f);
                        path.f(8.0f, 8.0f, false, true, -12.79f, 9.62f);
                        path.f(32.0f, 32.0f, false, false, -51.22f, 0.0f);
                        path.e(8.0f, 8.0f, true, true, 89.6f, 43.19f);
                        path.g();
                        // path.a and fill are handed to the builder first; only then does b()
                        // produce the icon that is cached in the shared field.
                        ga2.a(builder, path.a, fill, 0.0f, 0, 4.0f, 14336);
                        icon = builder.b();
                        yr4.F = icon;
                    }
                    o92.a(icon, og1.P(R.string.action_open_smry, composerImpl), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.W();
                }
                return result;
            }
            case 4: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                x12 composerImpl = (x12) composerArg;
                if (composerImpl.T((flags & 1), render)) {
                    o92.a(k56.h(), og1.P(R.string.action_delete, composerImpl), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.W();
                }
                return result;
            }
            case 6: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                x12 composerImpl = (x12) composerArg;
                if (composerImpl.T((flags & 1), render)) {
                    // Passes a fixed literal as the text, with 6 where the other g46.b call passes
                    // 0.
                    g46.b("mastodon.social", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.W();
                }
                return result;
            }
            case 14: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                x12 composerImpl = (x12) composerArg;
                if (composerImpl.T((flags & 1), render)) {
                    jg1.G.b(null, 0.0f, 0.0f, null, 0L, composerImpl, 196608);
                } else {
                    composerImpl.W();
                }
                return result;
            }
            case 16: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                x12 composerImpl = (x12) composerArg;
                if (composerImpl.T((flags & 1), render)) {
                    ss0.b(null, null, null, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return result;
            }
        }
    }
}
