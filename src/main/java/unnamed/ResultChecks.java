package unnamed;

import kotlin.ResultKt;

/**
 * kotlin's ResultKt.throwOnFailure for the compiled coroutine bodies written in Kotlin, which
 * cannot call it (Java code calls it by its own name).
 */
public final class ResultChecks {
    private ResultChecks() {}

    /** Rethrows the failure that a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
