// App bodies of SwitchLambda (a merged class) that nothing in the build creates, so they stay out
// of SwitchLambda.invoke:
// (the old default body, the settings switch toggle, is in SwitchLambda);
// the articles (kind 10, the image viewer on an image tap, is in SwitchLambda): kind 2 (the
//   DisposableEffect FeedItemContent builds) and kind 11 (a LazyColumn with two sections and
//   top/middle/bottom markers);
// screen not identified (notes: app): kind 4 (a lazy-list item over Content).
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Skeleton holding the app kinds of SwitchLambda.invoke that stay out of the build, with their lines
 * unchanged. The fields mirror SwitchLambda's; the constructor is its all-Object one.
 */
final class SwitchLambdaLaterParts implements BodyParser {
    public final byte kind;
    public final Object firstArg, secondArg, thirdArg, fourthArg;

    SwitchLambdaLaterParts(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 2: {
                Set values = (Set) this.firstArg;
                Set comparators = (Set) this.thirdArg;
                rr3 modifications = (rr3) this.fourthArg;
                // Adds secondArg to the set passed in firstArg before that set is handed to v01. A
                // value already present leaves the set unchanged.
                values.add(this.secondArg);
                return new v01(values, this.secondArg, comparators, modifications);
            }
            case 4: {
                final vz2 app = (vz2) this.firstArg;
                String view = (String) this.secondArg;
                final BodyParser controller = (BodyParser) this.thirdArg;
                final String activity = (String) this.fourthArg;
                final Content composer = new Content(view, controller, activity, (byte) 0);
                vz2.R(app, null, new ComposableLambda3(-559313624, true, composer), 3);
                return vh6.a;
            }
            case 11: {
                final ValueState data = (ValueState) this.firstArg;
                final ItemHandler entry = (ItemHandler) this.secondArg;
                final fv0 consumer = (fv0) this.thirdArg;
                final Interactions interactions = (Interactions) this.fourthArg;
                final vz2 feed = (vz2) param;
                // Call order sets the layout: top marker, first section, middle marker, second
                // section, bottom marker. Each section reads data's current value separately, and
                // its lambdas carry their own byte tags.
                vz2.R(feed, null, Alignment2.top, 3);
                final List tooltip = ((SectionLists) data.getValue()).firstItems;
                final IdLambda identifier = new IdLambda((byte) 24);
                final KeyLambda content2 = new KeyLambda(identifier, tooltip, (byte) 19);
                final TypeLambda key = new TypeLambda(tooltip, (byte) 8);
                final RowLambda itemContent = new RowLambda(tooltip, entry, consumer, interactions, (byte) 0);
                final ComposableLambda3 content3 = new ComposableLambda3(802480018, true, itemContent);
                feed.S(tooltip.size(), content2, key, content3);
                vz2.R(feed, null, Alignment2.middle, 3);
                final List popup = ((SectionLists) data.getValue()).secondItems;
                final IdLambda item = new IdLambda((byte) 25);
                final KeyLambda buffer = new KeyLambda(item, popup, (byte) 20);
                final TypeLambda span2 = new TypeLambda(popup, (byte) 9);
                final RowLambda itemContent2 = new RowLambda(popup, entry, consumer, interactions, (byte) 1);
                final ComposableLambda3 composeView = new ComposableLambda3(802480018, true, itemContent2);
                feed.S(popup.size(), buffer, span2, composeView);
                vz2.R(feed, null, Alignment2.bottom, 3);
                return vh6.a;

            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
