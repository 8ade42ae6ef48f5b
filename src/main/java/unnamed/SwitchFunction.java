/*
 * Packs many small one-argument functions into one class, chosen by the kind byte set at
 * construction; apply casts its argument to the type that kind expects, so a wrong type throws
 * ClassCastException. The cases cover broadcasting to registered observers, character tests,
 * string and key-value formatting, registering five JSON element names with deferred providers,
 * walking Android context wrappers and adding pieces to a format builder. Most other cases only
 * check or ignore their argument and return Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class SwitchFunction implements BodyParser {
    public final byte kind;

    /**
     * This constructor ignores filterConfig and always selects kind 3, the predicate that accepts
     * every non-null item.
     */
    public SwitchFunction(FilterConfig filterConfig) {
        this.kind = (byte) 3;
    }

    @Override // unnamed.BodyParser
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The observer list is read and iterated while ObserverRegistry.lock is held, with
                // its size taken once before the loop.
                synchronized (ObserverRegistry.lock) {
                    List observers = ObserverRegistry.observers;
                    int size = observers.size();
                    for (int i = 0; i < size; i++) {
                        ((BodyParser) observers.get(i)).apply(obj);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                DrawUtils drawTarget = (DrawUtils) obj;
                return Unit.INSTANCE;
            case 2:
                DrawUtils.drawRectWithDefaults((DrawUtils) obj, 0L, 0L, 0L, 0.0f, 126);
                return Unit.INSTANCE;
            case 3:
                FilterItem it2 = (FilterItem) obj;
                // getClass() serves only as a null check: null throws NullPointerException,
                // anything else yields Boolean.TRUE.
                it2.getClass();
                return Boolean.TRUE;
            case 4:
                ScreenState2 it3 = (ScreenState2) obj;
                it3.getClass();
                return Unit.INSTANCE;
            case 5:
                String it4 = (String) obj;
                it4.getClass();
                // Trims leading and trailing whitespace, so "  ab " becomes "ab".
                return StringsKt.trim(it4).toString();
            case 6:
                MeasureScope set = (MeasureScope) obj;
                return Unit.INSTANCE;
            case 7:
                // Only a null argument is accepted here
                if (obj != null) {
                    Failures.raise();
                    return null;
                }
                return Unit.INSTANCE;
            case 8:
                // Cases 8 to 13 are character predicates; cases 8 and 9 both test for a hyphen.
                Character ch2 = (Character) obj;
                return Boolean.valueOf(ch2.charValue() == '-');
            case 9:
                Character ch3 = (Character) obj;
                return Boolean.valueOf(ch3.charValue() == '-');
            case 10:
                char it5 = ((Character) obj).charValue();
                return Boolean.valueOf(it5 == 'T' || it5 == 't');
            case 11:
                Character ch4 = (Character) obj;
                return Boolean.valueOf(ch4.charValue() == ':');
            case 12:
                Character ch5 = (Character) obj;
                return Boolean.valueOf(ch5.charValue() == ':');
            case 13:
                char ch6 = ((Character) obj).charValue();
                // ':' is the code point right after '9', so this range accepts exactly the ten
                // digits '0' to '9' and rejects ':' itself.
                return Boolean.valueOf('0' <= ch6 && ch6 < ':');
            case 14:
                ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
                moduleBuilder.getClass();
                SwitchProvider switchProvider = new SwitchProvider((byte) 8);
                // Each of the five names gets its own SwitchProvider kind, 8 through 12 in order,
                // wrapped in a DeferredEntry.
                moduleBuilder.register("JsonPrimitive", new DeferredEntry(switchProvider));
                SwitchProvider switchProvider2 = new SwitchProvider((byte) 9);
                moduleBuilder.register("JsonNull", new DeferredEntry(switchProvider2));
                SwitchProvider switchProvider3 = new SwitchProvider((byte) 10);
                moduleBuilder.register("JsonLiteral", new DeferredEntry(switchProvider3));
                SwitchProvider switchProvider4 = new SwitchProvider((byte) 11);
                moduleBuilder.register("JsonObject", new DeferredEntry(switchProvider4));
                SwitchProvider switchProvider5 = new SwitchProvider((byte) 12);
                moduleBuilder.register("JsonArray", new DeferredEntry(switchProvider5));
                return Unit.INSTANCE;
            case 15:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                ElementValue value = (ElementValue) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Yields the key as QuoteWriter writes it, a colon, then value.toString(); a null
                // value appends "null" through StringBuilder.
                QuoteWriter.appendQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            case 16:
                ((Integer) obj).getClass();
                return null;
            case 17:
                MeasureScope set2 = (MeasureScope) obj;
                return Unit.INSTANCE;
            case 18:
                List it6 = (List) obj;
                // Only the first two elements are used, so [3, 4, 5] gives IntPair(3, 4); a list
                // shorter than two throws IndexOutOfBoundsException.
                return new IntPair(((Number) it6.get(0)).intValue(), ((Number) it6.get(1)).intValue());
            case 19:
                AnnotatedText annotatedText = (AnnotatedText) obj;
                return Unit.INSTANCE;
            case 20:
                List list = (List) obj;
                return Unit.INSTANCE;
            case 21:
                BuilderScope builderScope = (BuilderScope) obj;
                return Unit.INSTANCE;
            case 22:
                KeyValueNode it7 = (KeyValueNode) obj;
                it7.getClass();
                NodeBase parentNode = it7.parent;
                // Returns the parent only when it is also a KeyValueNode; any other parent, or
                // none, gives null.
                return parentNode instanceof KeyValueNode ? (KeyValueNode) parentNode : null;
            case 23:
                KeyValueNode it8 = (KeyValueNode) obj;
                it8.getClass();
                // Formats as key=value, so key "a" and value 1 give "a=1".
                return it8.key + "=" + it8.value;
            case 24:
                EditScope editScope = (EditScope) obj;
                return Unit.INSTANCE;
            case 25:
                Density density = (Density) obj;
                LocalKey contextKey = AndroidLocals.localContext;
                density.getClass();
                Activity activity = null;
                // Unwrap context wrappers until an Activity is found
                for (Context context = (Context) Locals.current(density, contextKey); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }
                // Stays null when the chain reaches a context that is not a ContextWrapper before
                // any Activity appears.
                return activity;
            case 26:
                FormatBuilder builder26 = (FormatBuilder) obj;
                builder26.getClass();
                // Cases 26 and 27 add a lowercase and an uppercase 't', the two letters case 10
                // accepts.
                FormatDsl.appendChar(builder26, 't');
                return Unit.INSTANCE;
            case 27:
                FormatBuilder builder27 = (FormatBuilder) obj;
                builder27.getClass();
                FormatDsl.appendChar(builder27, 'T');
                return Unit.INSTANCE;
            case 28:
                ((FieldFormatBuilder) obj).getClass();
                return Unit.INSTANCE;
            default:
                FieldFormatBuilder fieldBuilder = (FieldFormatBuilder) obj;
                fieldBuilder.getClass();
                FormatDsl.appendChar(fieldBuilder, ':');
                FieldFormatBuilder.appendField(fieldBuilder);
                // After the colon and the field, the rest is added as an optional section built by
                // BlockFunction kind 0, with an empty string as its other argument.
                FormatDsl.optional(fieldBuilder, "", new BlockFunction((byte) 0));
                return Unit.INSTANCE;
        }
    }

    public SwitchFunction(byte kind) {
        this.kind = kind;
    }
}
