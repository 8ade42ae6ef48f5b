// App bodies of CapturingFunction (a merged class) that nothing in the first commit creates; they
// need types the tree lacks (ResourceMap, Item, FlowStream...), so they stay out (README lists this file).
// 2: builds an item from a resource map (screen not identified);
// 28: the linked-text row of a list (FeedContentComposable kind 11, About).
package unnamed;

import android.content.res.Resources;

final class CapturingFunctionLaterParts {
    final byte tag;
    final Object first;
    final Object second;

    CapturingFunctionLaterParts(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    Object invoke(Object o) {
        switch (tag) {
            case 2:
                {
                    Resources resources = (Resources) this.first;
                    ResourceMap resourceMap = (ResourceMap) this.second;
                    Item item = (Item) o;
                    Resource resource = (Resource) resourceMap.get(item.key);
                    // An item counts as ready only if its key has a resource and that resource
                    // is ready. A missing resource counts as not ready.
                    return CollectionUtils.buildItem(item, resources, resource != null && resource.ready);
                }
            case 28:
                {
                    FlowStream stream = (FlowStream) this.first;
                    ObjFunction content = (ObjFunction) this.second;
                    CompositionState composition = (CompositionState) o;
                    FeedContentComposable feedContent = new FeedContentComposable(composition, content, (byte) 11);
                    FlowStream.launch$default(stream, null, new ComposableBlock(867437421, true, feedContent), 3);
                    return UnitValue.INSTANCE;
                }
            default:
                throw new IllegalStateException("tag " + tag);
        }
    }
}
