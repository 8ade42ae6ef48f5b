/*
 * A PopupState whose apply rejects every ConstructorRef by throwing IllegalStateException with
 * that ref in the message.
 */
package unnamed;

public final class NoConstructorFunction extends PopupState {
    @Override
    public final Object apply(ConstructorRef object, Object obj2) {
        VisitorData data = (VisitorData) obj2;
        throw new IllegalStateException("No constructors should appear here: " + object);
    }

    public NoConstructorFunction(byte b, Object obj) {
        super(b, obj);
    }
}
