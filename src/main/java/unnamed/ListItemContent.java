/*
 * Composes a padded column with optional leading and trailing slots, followed by a footer inside a
 * nested box. Each part is drawn through nj1.l with its own color and text style. The boolean
 * state jl4.a chooses both the padding and the leading text style. When the composer's T check
 * fails, the whole body is skipped through W().
 */
package unnamed;

public final class ListItemContent implements p02 {
    public final p02 leadingContent;
    public final p02 trailingContent;
    public final long leadingColor;
    public final long trailingColor;
    public final long backgroundColor;
    public final sl0 footerContent;

    public ListItemContent(p02 leadingContent, p02 trailingContent, long containerColor, long leadingColor, long trailingColor, long backgroundColor, sl0 footerContent) {
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.leadingColor = leadingColor;
        this.trailingColor = trailingColor;
        this.backgroundColor = backgroundColor;
        this.footerContent = footerContent;
    }

    @Override
    public final Object x(Object composerObject, Object changedObject) {
        rn0 composer = (rn0) composerObject;
        int changed = (Integer) changedObject;
        // shouldCompose is false only when the low two bits equal 2. For example, changed 6
        // (binary 110) gives false while 7 gives true. Bit 0 is passed to T separately as forced.
        boolean shouldCompose = (changed & 3) != 2;
        int forced = changed & 1;
        x12 composerImpl = (x12) composer;
        if (composerImpl.T(forced, shouldCompose)) {
            rd4 expanded = jl4.a;
            float padding;
            // Padding is 20 when jl4.a holds true and 24 otherwise, and the same value goes on all
            // four sides.
            if ((Boolean) expanded.getValue()) {
                padding = 20.0F;
            } else {
                padding = 24.0F;
            }
            ja4 paddingValues = new ja4(padding, padding, padding, padding);
            jn3 paddedModifier = uy6.N(gn3.i, paddingValues);
            xj0 columnPolicy = vj0.a(ur.c, jg1.C, composerImpl, 0);

            // Outer column holding the optional contents and the footer
            int hashCode = Long.hashCode(composerImpl.U);
            yf4 localMap = composerImpl.m();
            jn3 composedModifier = ah2.G(composerImpl, paddedModifier);
            hn0.e.getClass();
            composerImpl.g0();
            boolean inserting = composerImpl.T;
            y92 nodeFactory = yv2.h0;
            if (inserting) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            // The four v36.o calls apply the policy, local map, hash and modifier in this order.
            // The footer box repeats the same sequence with n74.s in the hash step, so keep the
            // two sequences aligned when editing.
            em0 setPolicy = p50.C;
            v36.o(composerImpl, setPolicy, columnPolicy);
            em0 setLocalMap = p50.B;
            v36.o(composerImpl, setLocalMap, localMap);
            Integer boxedHashCode = hashCode;
            em0 setHashCode = p50.D;
            v36.o(composerImpl, setHashCode, boxedHashCode);
            v36.m(composerImpl);
            em0 setModifier = p50.A;
            v36.o(composerImpl, setModifier, composedModifier);

            // Each optional slot below also calls c0 with its own key and then r(false). The null
            // and non-null cases of a slot therefore use different keys, for example 346408309
            // against 346408310.
            composerImpl.c0(346092326);
            composerImpl.r(false);

            p02 leading = this.leadingContent;
            // A null leading slot composes nothing beyond its keyed empty group. The trailing slot
            // follows the same rule.
            if (leading == null) {
                composerImpl.c0(346408309);
                composerImpl.r(false);
            } else {
                composerImpl.c0(346408310);
                f56 textStyle;
                // When jl4.a is true, the style comes from f56.a applied to the style read through
                // bi3.b, with k56.g(20) and k56.g(26) replacing two of its values. Otherwise
                // fg6.a(8, ...) supplies the style.
                if ((Boolean) expanded.getValue()) {
                    composerImpl.c0(1812109189);
                    textStyle = f56.a(((zh3) composerImpl.k(bi3.b)).b.f, 0L, k56.g(20), null, null, 0L, 0L, k56.g(26), null, 16646141);
                    composerImpl.r(false);
                } else {
                    composerImpl.c0(1812321322);
                    textStyle = fg6.a(8, composerImpl);
                    composerImpl.r(false);
                }
                // sa wraps the leading content with byte tag 0, while the trailing slot uses tag
                // 1. Each lambda is registered through iv6.T under its own fixed key.
                sl0 leadingLambda = iv6.T(71284337, new sa(leading, (byte) 0), composerImpl);
                // Both slot calls pass 384 as the last argument; the footer call below passes 0.
                nj1.l(leadingColor, textStyle, leadingLambda, composerImpl, 384);
                composerImpl.r(false);
            }

            p02 trailing = this.trailingContent;
            if (trailing == null) {
                composerImpl.c0(347551589);
                composerImpl.r(false);
            } else {
                composerImpl.c0(347551590);
                f56 itemTextStyle = fg6.a(1, composerImpl);
                sl0 trailingLambda = iv6.T(705583346, new sa(trailing, (byte) 1), composerImpl);
                nj1.l(trailingColor, itemTextStyle, trailingLambda, composerImpl, 384);
                composerImpl.r(false);
            }

            // Box holding the footer content
            vz iconSpec = jg1.E;
            // The box uses an m62 modifier over jg1.E and a policy from k30.c(jg1.q, false).
            m62 modifier = new m62(iconSpec);
            ii3 boxPolicy = k30.c(jg1.q, false);
            int hashCode1 = Long.hashCode(composerImpl.U);
            yf4 boxLocalMap = composerImpl.m();
            jn3 composableModifier = ah2.G(composerImpl, modifier);
            composerImpl.g0();
            if (composerImpl.T) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            v36.o(composerImpl, setPolicy, boxPolicy);
            v36.o(composerImpl, setLocalMap, boxLocalMap);
            n74.s(hashCode1, composerImpl, setHashCode, composerImpl);
            v36.o(composerImpl, setModifier, composableModifier);

            f56 footerTextStyle = fg6.a(9, composerImpl);
            nj1.l(backgroundColor, footerTextStyle, footerContent, composerImpl, 0);
            // The two r(true) calls follow the footer, one for each node set up above: the inner
            // box first, then the outer column.
            composerImpl.r(true);
            composerImpl.r(true);
        } else {
            composerImpl.W();
        }
        return vh6.a;
    }
}
