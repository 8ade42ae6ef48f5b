/*
 * Runs one of two pointer-gesture bodies, picked by kind, inside the pointer session passed in as
 * the lambda argument. Kind 0 waits for the first down and hands it, with the stored press scope
 * and callbacks, to PressGestures.handle. Kind 1 launches a press-start action, waits for a down
 * and consumes it, and launches a press handler when there is one. It then waits for the up,
 * launches a press-end action and reports the up position when there is one. Both constructors
 * fill the same untyped fields with different objects, so each step casts them back by kind.
 */
package unnamed

class SessionLaunchCoroutine : RestrictedSuspendLambda, SuspendFunction2 {
    /**
     * 0 selects the gesture-handling body and 1 the press-tracking body; create picks the matching
     * constructor from it.
     */
    val kind: Byte
    /**
     * Resume label: 0 is a fresh start, 1 waits for the down event, and 2 waits for the last step.
     */
    var state: Byte = 0
    var session: Any? = null
    /**
     * Holds the PressScope in kind 0; in kind 1 it holds the job launched at the start, so labels
     * 1 and 2 can restore it.
     */
    var mainScope: Any? = null
    val config: Any
    val sink: Callback
    val scope: Callback
    val extra: Any

    constructor(
        pressScope: PressScope,
        gestureConfig: GestureConfig,
        gestureSink: GestureSink,
        gestureHandler: GestureHandler,
        gestureExtra: GestureExtra,
        completion: Continuation?,
    ) : super(2, completion) {
        kind = 0
        mainScope = pressScope
        config = gestureConfig
        sink = gestureSink
        scope = gestureHandler
        extra = gestureExtra
    }

    constructor(
        coroutineScope: CoroutineScope,
        pressHandler: PressHandler,
        positionCallback: PositionCallback,
        pressTracker: PressTracker,
        completion: Continuation?,
    ) : super(2, completion) {
        kind = 1
        config = coroutineScope
        sink = pressHandler
        scope = positionCallback
        extra = pressTracker
    }

    /**
     * Builds a fresh instance with the same captured objects and stores the lambda argument as
     * session; kind 1 leaves mainScope unset until its first step fills it.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation =
        when (kind.toInt()) {
            0 -> SessionLaunchCoroutine(
                mainScope as PressScope,
                config as GestureConfig,
                sink as GestureSink,
                scope as GestureHandler,
                extra as GestureExtra,
                completion,
            ).also { it.session = value }
            else -> SessionLaunchCoroutine(
                config as CoroutineScope,
                sink as PressHandler,
                scope as PositionCallback,
                extra as PressTracker,
                completion,
            ).also { it.session = value }
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val session = this.session as PointerScope?
                val label = state.toInt()
                val downResult: Any?
                if (label != 0) {
                    // Label 2 means the handler call suspended, so resuming only rethrows a
                    // failure; any unknown label is reported through FontLog.fail and null is
                    // returned.
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return UnitValue.INSTANCE
                        }
                        FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    downResult = result
                } else {
                    ResultKt.throwOnFailure(result)
                    // The session is kept in a field so it is still at hand when the down result
                    // arrives at label 1.
                    this.session = session
                    state = 1
                    downResult = ValueUpdates.awaitFirstDown(session, false, EventPass.Initial, false, this)
                    if (downResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                val down = downResult as PointerChange
                val pressScope = mainScope as PressScope
                // The handler call is the last step, so the session field is cleared and label 2
                // marks that only its completion remains.
                this.session = null
                state = 2
                // Returns Unit at once if the handler finishes without suspending; otherwise
                // completion arrives later through label 2.
                if (PressGestures.handle(
                        session,
                        down,
                        pressScope,
                        config as GestureConfig,
                        sink as GestureSink,
                        scope as GestureHandler,
                        extra as GestureExtra,
                        this,
                    ) !== CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    return UnitValue.INSTANCE
                }
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> {
                val coroutineScope = config as CoroutineScope
                val tracker = extra as PressTracker
                val session = this.session as PointerScope?
                val label = state.toInt()
                val job: LaunchedJob
                val upResult: Any?
                if (label == 2) {
                    job = mainScope as LaunchedJob
                    ResultKt.throwOnFailure(result)
                    upResult = result
                } else {
                    val downResult: Any?
                    if (label == 1) {
                        job = mainScope as LaunchedJob
                        ResultKt.throwOnFailure(result)
                        downResult = result
                    } else if (label == 0) {
                        ResultKt.throwOnFailure(result)
                        val startAction = PressStartAction(tracker, null, 0)
                        // The start action is launched UNDISPATCHED before any pointer waiting,
                        // and its job is kept for the later launches.
                        job = Launcher.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, startAction, 1)
                        this.session = session
                        mainScope = job
                        state = 1
                        downResult = ValueUpdates.awaitFirstDownWithDefaults(session, this, 3)
                        if (downResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    } else {
                        FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val down = downResult as PointerChange
                    // The down is consumed whether or not a press handler follows.
                    down.consume()
                    val pressHandler = sink as PressHandler
                    // Only a handler other than the NO_PRESS_HANDLER marker gets a GestureAction
                    // launched, with the start job passed along.
                    if (pressHandler !== ValueUpdates.NO_PRESS_HANDLER) {
                        ValueUpdates.launchAfter(coroutineScope, job, GestureAction(pressHandler, tracker, down, null, 9))
                    }
                    this.session = null
                    mainScope = job
                    state = 2
                    upResult = ValueUpdates.awaitUp(session, EventPass.Main, this)
                    if (upResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                val up = upResult as PointerChange?
                if (up == null) {
                    ValueUpdates.launchAfter(coroutineScope, job, PressEndAction(tracker, null, 0))
                } else {
                    up.consume()
                    ValueUpdates.launchAfter(coroutineScope, job, PressEndAction(tracker, null, 1))
                    val positionCallback = scope as PositionCallback
                    val position = up.position
                    positionCallback.onPosition(PointerOffset(position))
                }
                return UnitValue.INSTANCE
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation?, p1) as SessionLaunchCoroutine).invokeSuspend(UnitValue.INSTANCE)
}
