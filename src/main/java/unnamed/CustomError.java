/*
 * An unchecked Error carrying a message and, optionally, a cause.
 */
package unnamed;

public final class CustomError extends Error {
    public CustomError(String message) {
        super(message);
    }

    public CustomError(String message, Throwable cause) {
        super(message, cause);
    }
}
