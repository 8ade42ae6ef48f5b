/*
 * Wraps Subscription.next as a one-argument function: invoke casts its argument to Subscription
 * and returns that object's next() result.
 */
package unnamed;

public final class NextFunctionReference extends FunctionReferenceBase implements BodyParser {
    public static final NextFunctionReference NEXT_REF = new NextFunctionReference(1, Subscription.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public NextFunctionReference(int i, Class cls, String str, String str2, int flags) {
        super(i, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Subscription match = (Subscription) obj;
        // getClass() makes a null argument fail with NullPointerException before next() is
        // reached.
        match.getClass();
        return match.next();
    }
}
