// Koin definitions of the app whose bound classes (SingletonDefinition, DefaultInstance, ContextHolder,
// ScopeFactory, ScopedDefinition) are not in the tree and whose DAO accessor (sourceDao) NeoFeedDb lacks;
// nothing injects them. Moved out of SwitchFunction2 (a merged class): kinds 3, 4, 5, 6, 9 and 10 (the Koin
// module). Kept out of the build.
package unnamed;

import android.content.Context;

import com.eltato.feeder.NeoApp;
import com.eltato.feeder.data.db.NeoFeedDb;

// Skeleton only: kind mirrors SwitchFunction2.kind, which picked these cases.
final class SwitchFunction2LaterParts {
    /**
     * Chooses the branch of invoke; any value other than 3, 4, 5, 6, 9 or 10 reaches the default
     * and throws IllegalStateException.
     */
    byte kind;

    /**
     * Called with a KoinScope and its InjectionParameters; each branch casts both, so a wrong type
     * fails with ClassCastException, and getClass() on each makes a null argument throw
     * NullPointerException before any instance is built.
     */
    Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 3:
                KoinScope koinScope = (KoinScope) obj;
                InjectionParameters parametersHolder = (InjectionParameters) obj2;
                NeoApp neoApp = NeoApp.instance;
                koinScope.getClass();
                parametersHolder.getClass();
                // Cases 3 and 10 differ only in the definition class they build; both pass the
                // same byte 6.
                return new SingletonDefinition((byte) 6);
            case 4:
                KoinScope koinScope2 = (KoinScope) obj;
                InjectionParameters parametersHolder2 = (InjectionParameters) obj2;
                NeoApp neoApp2 = NeoApp.instance;
                koinScope2.getClass();
                parametersHolder2.getClass();
                return new DefaultInstance();
            case 5:
                KoinScope koinScope3 = (KoinScope) obj;
                InjectionParameters parametersHolder3 = (InjectionParameters) obj2;
                NeoApp neoApp3 = NeoApp.instance;
                koinScope3.getClass();
                parametersHolder3.getClass();
                Context context;
                try {
                    // get() may throw InstanceCreationException without declaring it
                    if (false) {
                        throw (InstanceCreationException) null;
                    }
                    // Looks Context up in the given scope with no qualifier; a failed lookup is
                    // rethrown as MissingContextException, whose message tells the caller to
                    // register a Context through androidContext() instead of surfacing the raw
                    // creation error.
                    context = (Context) koinScope3.get(TagFormatter.INSTANCE.classOf(Context.class), null);
                } catch (InstanceCreationException exception) {
                    throw new MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                            (byte) 2);
                }
                return new ContextHolder(context);
            case 6:
                KoinScope koinScope4 = (KoinScope) obj;
                InjectionParameters parametersHolder4 = (InjectionParameters) obj2;
                NeoApp neoApp4 = NeoApp.instance;
                koinScope4.getClass();
                parametersHolder4.getClass();
                // Passes the calling scope itself, not a new one, to ScopeFactory.
                return new ScopeFactory(koinScope4);
            case 9:
                KoinScope koinScope7 = (KoinScope) obj;
                InjectionParameters parametersHolder7 = (InjectionParameters) obj2;
                NeoApp neoApp7 = NeoApp.instance;
                koinScope7.getClass();
                parametersHolder7.getClass();
                // Resolves NeoFeedDb from the scope on each call, with no qualifier, and returns
                // its DAO rather than the database, so a missing database registration fails at
                // this lookup.
                return ((NeoFeedDb) koinScope7.get(TagFormatter.INSTANCE.classOf(NeoFeedDb.class), null)).sourceDao();
            case 10:
                KoinScope koinScope8 = (KoinScope) obj;
                InjectionParameters parametersHolder8 = (InjectionParameters) obj2;
                NeoApp neoApp8 = NeoApp.instance;
                koinScope8.getClass();
                parametersHolder8.getClass();
                return new ScopedDefinition((byte) 6);
            default:
                throw new IllegalStateException();
        }
    }
}
