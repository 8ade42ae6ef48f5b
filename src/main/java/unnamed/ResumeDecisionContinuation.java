/*
 * Resumes at most once by guarding an int decision field with Unsafe compare-and-swap. q, and e,
 * which forwards to it, claims state 0 by swapping in 2 and then returns. If the state is already
 * 1, q resumes through w6.C with the value converted by DefaultValues.toResult. Any other nonzero
 * state reports "Already resumed". No method shown here writes 1.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ResumeDecisionContinuation extends e95 {
    public static final long DECISION_OFFSET;
    private volatile int _decision$volatile;

    static {
        try {
            // Resolved once at class load; if the field is missing, class initialization fails.
            DECISION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeDecisionContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public ResumeDecisionContinuation(dt0 continuation, uu0 coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final void e(Object obj) {
        q(obj);
    }

    @Override
    public final void q(Object obj) {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        // The loop repeats only when the swap from 0 to 2 loses a race, and it then re-reads the
        // state.
        while (true) {
            int i = unsafe.getIntVolatile(this, DECISION_OFFSET);
            if (i != 0) {
                if (i != 1) {
                    FontLog.fail("Already resumed");
                    return;
                } else {
                    w6.C(TypeTaggedBase.unwrap(r), DefaultValues.toResult(obj));
                    return;
                }
            } else if (unsafe.compareAndSwapInt(this, DECISION_OFFSET, 0, 2)) {
                return;
            }
        }
    }
}
