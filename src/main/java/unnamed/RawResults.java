package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * kotlin.Result's raw form, as compiled coroutine bodies hold it: a value, or the runtime's
 * failure object. Kotlin code cannot make or read the failure object itself.
 */
public final class RawResults {
    private RawResults() {}

    /** The raw failure for the error. */
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** The error of a raw failure, or null for a value. */
    public static Throwable exceptionOrNull(Object raw) {
        return raw instanceof Result.Failure ? ((Result.Failure) raw).exception : null;
    }

    /** The raw result as a kotlin.Result object. */
    public static Object box(Object raw) {
        return ResultBoxesKt.boxResult(raw);
    }
}
