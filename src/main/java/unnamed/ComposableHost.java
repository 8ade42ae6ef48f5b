/*
 * Queues composable content blocks in entries and later composes each one, in insertion order,
 * inside the caller's scope, unless the change flags let the whole group be skipped.
 */
package unnamed;

public final class ComposableHost {
    public final FlowHolder entries = new FlowHolder();

    public static void addContent$default(ComposableHost viewport, p02 pager, ComposableLambda3 content, Provider2 provider, int mask) {
        // Bit 8 of mask marks the content argument as absent, so the block gets null instead.
        ComposableLambda3 resolvedContent = (mask & 8) != 0 ? null : content;
        FlowHolder entries = viewport.entries;
        ContentBlock block = new ContentBlock(pager, viewport, resolvedContent, provider);
        entries.add(new ComposableLambda3(-1789283891, true, block));
    }

    public final void renderChildren(ts0 scope, Composer composer, int changed) {
        Composer2 r = (Composer2) composer;
        r.e0(-798501095);
        // Dirty bits: 4 or 2 from r.g(scope), 32 or 16 from r.g(this), OR-ed with the caller's
        // changed bits.
        int dirty = (r.g(scope) ? 4 : 2) | changed | (r.g(this) ? 32 : 16);
        int index = 0;
        // When r.T rejects the dirty flags, r.W() runs and no child is composed.
        if (r.T(dirty & 1, (dirty & 0x13) != 18)) {
            FetchGitFilesTask children = Alignment2.H(this.entries).c;
            int count = children.c();
            for (; index < count; index++) {
                ((ComposableFunction3) children.get(index)).k(scope, r, dirty & 0xe);
            }
        } else {
            r.W();
        }
        ScopeUpdate u = r.u();
        if (u != null) {
            u.d = new ContentLambda((byte) 13, changed, this, scope);
        }
    }
}
