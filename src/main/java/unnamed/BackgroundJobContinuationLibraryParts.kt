// Library bodies of BackgroundJobContinuation (a merged class), moved unchanged out of the build: no
// app code reaches them (kinds 1 drag loop, 3 flow sharing, 5 frame loop, 6 seekable transition,
// 7 text classifier, 12 table-invalidation flow with resumeWithLocks, 13 foreground notification).
// Each piece names the lines it came from (create, invokeSuspend or invoke branches).
package unnamed

/**
 * Holds the resumable bodies of a coroutine state machine. Each body reads its inputs from the
 * fields primary, secondary, tertiary, captured and context, and each body branches on state.
 * Before every call that can suspend, a body writes state and copies its live locals into those
 * fields, because locals are lost when the call returns the suspension marker. A resume re-enters
 * with state selecting where to continue. An unknown state raises the "resume before invoke"
 * error.
 */
private class BackgroundJobContinuationLibraryParts {
    // --- lines 89-216 of BackgroundJobContinuation.kt ---

    // Body 12: keeps table observers counted while collecting invalidations, and releases them on failure.
    private fun resumeWithLocks(result: Any?): Any? {
        // These values are read again on every entry, because a resume re-enters this method from
        // the top rather than continuing where the last call left off.
        val tableIds = primary as IntArray
        val tracker = secondary as TableObserverTracker
        // Each suspending call's return value is compared by identity with this marker. Any other
        // value means the call finished without suspending, and the body continues in the same
        // pass.
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        var collector: FlowEmitter? = null
        var contextResult: Any? = null
        // 1: switch context and sync, 2: collect, 3: failed
        var step: Int
        // State 0 is the first entry. State 1 resumes after the database context lookup, state 2
        // after the tracker sync, and state 3 after collection stops. The local step then picks
        // the next phase: 1 runs the sync, 2 collects, and 3 releases the counts and rethrows.
        when (state.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                collector = tertiary as FlowEmitter?
                val states = tracker.observedTables
                val lock = states.lock
                // The observer counts and sync flags are shared with other observers of the
                // tracker, so they are changed only while this lock is held.
                lock.lock()
                var shouldSync = false
                try {
                    var added = false
                    for (tableId in tableIds) {
                        // The increment happens after the comparison, so only a table going from
                        // zero to one observer sets needsSync. For example, a count of 0 becomes 1
                        // and sets the flag, while a count of 2 becomes 3 and changes nothing.
                        if (states.counts[tableId]++ == 0L) {
                            states.needsSync = true
                            added = true
                        }
                    }
                    // A sync is needed when this call newly observed a table, or when an earlier
                    // sync or refresh is still pending.
                    shouldSync = added || states.needsSync || states.pendingRefresh
                } finally {
                    // Unlocking in finally keeps the lock from staying held if the counting loop
                    // throws.
                    lock.unlock()
                }
                if (!shouldSync) {
                    // With nothing to sync, the body goes straight to collecting invalidations.
                    step = 2
                } else {
                    // The collector is stored in tertiary before the call, so branch 1 can read it
                    // back if the context lookup suspends.
                    tertiary = collector
                    state = 1
                    // The result is the context the sync runs in. It either arrives here directly
                    // or, after a suspension, as the resume value in branch 1.
                    contextResult = DatabaseCalls.coroutineContextOf(tracker.database, false, this)
                    if (contextResult === suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            1 -> {
                collector = tertiary as FlowEmitter?
                step = try {
                    ResultUtils.throwOnFailure(result)
                    contextResult = result
                    1
                } catch (e: Throwable) {
                    failure = e
                    3
                }
            }
            2 -> {
                collector = tertiary as FlowEmitter?
                step = try {
                    ResultUtils.throwOnFailure(result)
                    2
                } catch (e: Throwable) {
                    failure = e
                    3
                }
            }
            3 -> {
                // Collection has ended when this branch is reached. A failure result is caught
                // here. A normal end is turned into a thrown exception and caught too, so either
                // way a failure is recorded and step 3 runs.
                try {
                    ResultUtils.throwOnFailure(result)
                    throw NothingValueException(0)
                } catch (e: Throwable) {
                    failure = e
                }
                step = 3
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 1) {
            // The sync block runs in the database context found above. Its suspension resumes in
            // branch 2.
            val syncBlock = TrackerSyncLambda(tracker, null, 29.toByte())
            tertiary = collector
            state = 2
            // contextResult holds either the direct return from the lookup or the resume value
            // stored in branch 1.
            if (ContextSwitch.withContext(contextResult as ExecutionContext?, syncBlock, this) === suspended) {
                return suspended
            }
            step = 2
        }
        if (step == 2) {
            try {
                val pending = ValueRef()
                val invalidations = tracker.invalidations
                // The collector is given the pending reference, the downstream collector, the
                // names from context and the table ids, so it can filter the tracker's
                // invalidations for these tables.
                val tableCollector = InvalidationCollector(pending, collector, context as Array<String>?, tableIds)
                // Branch 3 never reads the collector, so tertiary is cleared before the collect.
                tertiary = null
                state = 3
                // Whatever collect returns is reported as suspended. The only later way back into
                // this body is a resume in state 3.
                invalidations.collect(tableCollector, this)
                return suspended
            } catch (e: Throwable) {
                failure = e
            }
        }
        // This block is reached only with failure set. It undoes the increments of state 0.
        val states = tracker.observedTables
        val lock = states.lock
        lock.lock()
        try {
            for (tableId in tableIds) {
                // The decrement also happens after the comparison, so only a table dropping from
                // one observer to zero sets needsSync. For example, 1 becomes 0 and sets the flag,
                // while 3 becomes 2 does not.
                if (states.counts[tableId]-- == 1L) {
                    states.needsSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        // The recorded failure is rethrown only after every count taken in state 0 has been given
        // back.
        throw failure!!
    }

    // --- lines 233-237 of BackgroundJobContinuation.kt ---
            1 -> {
                // The value passed to create is the scope. The drag body reads it back from
                // primary as its scope.
                val lambda = BackgroundJobContinuation(captured as DraggableElementNode?, completion, 1.toByte())
                lambda.primary = value
                return lambda
            }
    // --- lines 243-250 of BackgroundJobContinuation.kt ---
            3 -> return BackgroundJobContinuation(
                tertiary as StartPolicy?,
                secondary as DataFlow?,
                primary as SharedDataFlow?,
                captured,
                completion,
                3.toByte()
            )
    // --- lines 258-267 of BackgroundJobContinuation.kt ---
            5 -> {
                // For kind 5 the animation target and frame state go to the constructor. The value
                // passed to create lands in secondary, where the frame loop reads it as its scope.
                val lambda = BackgroundJobContinuation(
                    primary as AnimationTarget?,
                    captured as FrameAnimationState?,
                    completion,
                    5.toByte()
                )
                lambda.secondary = value
                return lambda
            }
    // --- lines 268-278 of BackgroundJobContinuation.kt ---
            6 -> {
                // For kind 6 the value passed to create is placed in tertiary, where the body
                // reads it as the animation scope.
                val lambda = BackgroundJobContinuation(
                    secondary as SeekTransition?,
                    primary as TargetKey?,
                    captured as TransitionData?,
                    completion,
                    6.toByte()
                )
                lambda.tertiary = value
                return lambda
            }
    // --- lines 279-284 of BackgroundJobContinuation.kt ---
            7 -> return BackgroundJobContinuation(
                primary as TextClassifierHolder?,
                captured as Invokable2?,
                completion,
                7.toByte()
            )
    // --- lines 316-326 of BackgroundJobContinuation.kt ---
            12 -> {
                // For kind 12 the value passed to create is placed in tertiary, where
                // resumeWithLocks reads it as the downstream collector.
                val lambda = BackgroundJobContinuation(
                    secondary as TableObserverTracker?,
                    primary as IntArray?,
                    captured as Array<String>?,
                    completion,
                    12.toByte()
                )
                lambda.tertiary = value
                return lambda
            }
    // --- lines 327-334 of BackgroundJobContinuation.kt ---
            else -> return BackgroundJobContinuation(
                tertiary as BackgroundWorker?,
                secondary as JobSpec?,
                primary as ForegroundNotifier?,
                captured as Context?,
                completion,
                13.toByte()
            )
    // --- lines 464-623 of BackgroundJobContinuation.kt ---
            // Drag event loop: waits for a start event, runs the drag, then handles stop or cancel.
            1 -> {
                // In this body state 1 follows a channel receive, 2 follows handleDragStart, and 3
                // follows runDrag. States 4 and 5 follow the stop and cancel handlers, and state 6
                // follows the cancel that runs after a cancellation.
                val node = context as DraggableElementNode
                val scope = primary as ScopeHandle?
                var dragRef: ValueRef? = null
                var eventRef: ValueRef? = null
                var startRef: ValueRef? = null
                var received: Any? = null
                var step: Int
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 0
                    }
                    1 -> {
                        eventRef = secondary as ValueRef?
                        startRef = tertiary as ValueRef?
                        ResultUtils.throwOnFailure(result)
                        received = result
                        step = 1
                    }
                    2 -> {
                        dragRef = tertiary as ValueRef?
                        ResultUtils.throwOnFailure(result)
                        step = 2
                    }
                    3 -> {
                        // When the drag body is cancelled, the loop moves to step 4 and reports a
                        // cancel to the node instead of ending the loop.
                        dragRef = tertiary as ValueRef?
                        step = try {
                            ResultUtils.throwOnFailure(result)
                            3
                        } catch (e: CancellationException) {
                            4
                        }
                    }
                    // After a stop or cancel handler, the loop waits for the next event. A
                    // cancellation inside those handlers leads to another cancel report.
                    4, 5 -> step = try {
                        ResultUtils.throwOnFailure(result)
                        0
                    } catch (e: CancellationException) {
                        4
                    }
                    6 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 0
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Inside this loop, step 0 waits for an event and step 1 takes the received event.
                // Step 2 runs the drag, step 3 acts on the last drag event, and any other step
                // reports a cancel. The loop leaves only when the scope stops being active, or by
                // suspending.
                while (true) {
                    val event: Any?
                    when (step) {
                        0 -> {
                            if (!CoroutineOps.isActive(scope)) {
                                return unit
                            }
                            val freshRef = ValueRef()
                            eventRef = freshRef
                            val channel = node.eventChannel
                            if (channel != null) {
                                primary = scope
                                tertiary = freshRef
                                secondary = freshRef
                                state = 1
                                // receive can return an event directly. In that case the loop
                                // continues with step 1 in the same pass.
                                received = channel.receive(this)
                                if (received === suspended) {
                                    return suspended
                                }
                                startRef = freshRef
                                step = 1
                                continue
                            }
                            startRef = freshRef
                            event = null
                        }
                        1 -> event = received as DragInputEvent?
                        2 -> {
                            step = try {
                                val dragBody = NodeStepLambda(dragRef, node, null, 4.toByte())
                                primary = scope
                                tertiary = dragRef
                                state = 3
                                if (node.runDrag(dragBody, this) === suspended) {
                                    return suspended
                                }
                                3
                            } catch (e: CancellationException) {
                                4
                            }
                            continue
                        }
                        3 -> {
                            step = try {
                                // runDrag was given dragRef, so after it returns, the reference
                                // holds the last event the drag body stored.
                                val last = dragRef!!.element
                                if (last is DragEndedEvent) {
                                    primary = scope
                                    tertiary = null
                                    state = 4
                                    if (node.handleDragStop(last, this) === suspended) {
                                        return suspended
                                    }
                                    0
                                } else if (last is DragAbortedEvent) {
                                    primary = scope
                                    tertiary = null
                                    state = 5
                                    if (node.handleDragCancel(this) === suspended) {
                                        return suspended
                                    }
                                    0
                                } else {
                                    // Any other final event needs no handler, and the loop goes
                                    // back to waiting.
                                    0
                                }
                            } catch (e: CancellationException) {
                                4
                            }
                            continue
                        }
                        else -> {
                            // Cancellation of the drag or of a stop handler ends here: the node is
                            // told the drag was cancelled, and waiting starts again.
                            primary = scope
                            tertiary = null
                            secondary = null
                            state = 6
                            if (node.handleDragCancel(this) === suspended) {
                                return suspended
                            }
                            step = 0
                            continue
                        }
                    }
                    eventRef!!.element = event
                    val started = startRef!!.element
                    // Only a DragBeganEvent starts a drag. A null or other event sends the loop
                    // back to step 0.
                    if (started !is DragBeganEvent) {
                        step = 0
                        continue
                    }
                    primary = scope
                    tertiary = startRef
                    secondary = null
                    state = 2
                    if (node.handleDragStart(started, this) === suspended) {
                        return suspended
                    }
                    // The drag body receives the reference that held the start event, and writes
                    // later events into it.
                    dragRef = startRef
                    step = 2
                }
            }
    // --- lines 710-770 of BackgroundJobContinuation.kt ---
            // Starts sharing the upstream flow according to the start policy.
            3 -> {
                // In this body state 1 follows an eager collect, state 2 the wait for a
                // subscriber, state 3 the collect after that wait, and state 4 the collectLatest
                // of commands.
                val upstream = secondary as DataFlow
                val shared = primary as SharedDataFlow
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val started = tertiary as StartPolicy
                        // An eager policy collects the upstream at once. The body ends when the
                        // upstream ends.
                        if (started === StartPolicies.EAGER) {
                            state = 1
                            if (upstream.collect(shared, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        if (started !== StartPolicies.LAZY) {
                            // Any policy other than eager or lazy turns the subscriber count into
                            // commands. Repeated commands are dropped, and collectLatest restarts
                            // the restart block on each new command.
                            val commands = FlowTransforms.distinctValues(started.command(shared.subscriberCount()))
                            val initial = this.context
                            val restart = NodeStepLambda(upstream, shared, initial, null, 9.toByte())
                            state = 4
                            if (FlowCollectOps.collectLatest(commands, restart, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        val counts = shared.subscriberCount()
                        // A lazy policy first waits for the first subscriber count the predicate
                        // accepts, then falls through to collect.
                        val predicate = SubscriberPresentLambda(2, null)
                        state = 2
                        if (FlowTerminal.first(counts, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    2 -> ResultUtils.throwOnFailure(result)
                    3, 4 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                state = 3
                if (upstream.collect(shared, this) !== suspended) {
                    return unit
                }
                return suspended
            }
    // --- lines 838-922 of BackgroundJobContinuation.kt ---
            // Runs a frame step on every frame; while the holder reads 0 it waits for the scope state first.
            5 -> {
                // In this body state 1 follows a frame wait, and state 2 follows the wait on the
                // observed scope state. The loop never ends except by suspending or throwing.
                var scope = secondary as ScopeHandle?
                var holder: FloatHolder? = null
                var activeScope: ScopeHandle? = null
                var current: FloatHolder? = null
                var step: Int
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The holder starts at 1.0, so the first frame runs before any wait on the
                        // scope state.
                        holder = FloatHolder()
                        holder.element = 1.0f
                        step = 0
                    }
                    1 -> {
                        current = tertiary as FloatHolder?
                        ResultUtils.throwOnFailure(result)
                        activeScope = scope
                        step = 1
                    }
                    2 -> {
                        holder = tertiary as FloatHolder?
                        ResultUtils.throwOnFailure(result)
                        activeScope = scope
                        step = 2
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            val target = primary as AnimationTarget?
                            val animationState = context as FrameAnimationState?
                            val frameStep = FrameStepLambda(target, animationState, holder, scope, 5.toByte())
                            current = holder
                            activeScope = scope
                            secondary = activeScope
                            tertiary = current
                            state = 1
                            // Frames are awaited on the context's frame clock only when no
                            // FRAME_POLICY element is present. Otherwise the body throws the
                            // unsupported error.
                            if (currentContext().get(ContextKeys.FRAME_POLICY) == null) {
                                if (FrameClocks.clockOf(currentContext()).awaitFrame(frameStep, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue
                            }
                            ErrorHelpers.unsupported()
                            return null
                        }
                        1 -> {
                            // A holder value of exactly 0 after a frame makes the body wait until
                            // the predicate accepts a value of the observed scope state. Only then
                            // does it go on to the next frame.
                            if (current!!.element == 0.0f) {
                                val observed = SnapshotFlows.observe(ScopeSnapshotReader(0.toByte(), activeScope))
                                val predicate = ZeroWaitPredicate(2, null)
                                secondary = activeScope
                                tertiary = current
                                state = 2
                                if (FlowTerminal.first(observed, predicate, this) === suspended) {
                                    return suspended
                                }
                                holder = current
                                step = 2
                                continue
                            }
                            // Any nonzero value goes straight to the next frame with the same
                            // holder.
                            scope = activeScope
                            holder = current
                            step = 0
                        }
                        else -> {
                            scope = activeScope
                            step = 0
                        }
                    }
                }
            }
    // --- lines 923-981 of BackgroundJobContinuation.kt ---
            // Snaps to a different target, or animates the fraction to the end matching the target.
            6 -> {
                val data = context as TransitionData
                val target = primary as TargetKey?
                val transition = secondary as SeekTransition
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = tertiary as ScopeHandle?
                        val current = transition.currentStateValue
                        val fraction = transition.fraction
                        // When the transition's current state is not the target, the body snaps to
                        // the target and ends without animating.
                        if (current.getValue() != target) {
                            state = 1
                            if (transition.snapTo(target, this) !== suspended) {
                                return unit
                            }
                        } else {
                            // The total duration is in nanoseconds and is cut to whole
                            // milliseconds. For example, 300000000 ns gives 300 ms.
                            val durationMillis = (data.totalDurationNanos.getValue() as Number).toLong() / 1000000L
                            val plan: ValuePair
                            // The time left is scaled by the distance to the chosen end. With
                            // fraction 0.25 and 300 ms, a current target animates to 1.0 over
                            // (0.75 × 300) = 225 ms. Otherwise it animates to 0.0 over (0.25 ×
                            // 300) = 75 ms.
                            if (data.targetValue.getValue() == target) {
                                val remaining = ((1.0f - fraction.floatValue()) * durationMillis).toInt()
                                plan = ValuePair(1.0f, remaining)
                            } else {
                                val remaining = (fraction.floatValue() * durationMillis).toInt()
                                plan = ValuePair(0.0f, remaining)
                            }
                            val endValue = (plan.first as Number).toFloat()
                            val duration = (plan.second as Number).toInt()
                            val start = fraction.floatValue()
                            val spec = AnimationSpecs.tween(duration, 6, null)
                            // The updater is passed to the animation with the end value, the
                            // transition and the target, and it is handed each animated value.
                            val update = FractionUpdater(scope, endValue, transition, target)
                            state = 2
                            if (Animations.animate(start, endValue, spec, update, this, 4) !== suspended) {
                                return unit
                            }
                        }
                        // This line is reached only when snapTo or the animation suspended. Both
                        // resume in the shared branch for states 1 and 2.
                        return suspended
                    }
                    1, 2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
    // --- lines 982-1073 of BackgroundJobContinuation.kt ---
            // Under the holder's lock, reuses or creates a text classifier, then runs the callback with it.
            7 -> {
                // In this body state 1 follows the lock wait, state 2 follows classifier creation
                // (lock still held), and state 3 follows the callback.
                val millisUnit = TimeUnitKind.MILLISECONDS
                var holder: TextClassifierHolder? = null
                val lock: LockHandle
                var created: Any? = null
                var resumedCreate = false
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val target = primary as TextClassifierHolder
                        val holderLock = target.lock
                        tertiary = holderLock
                        secondary = target
                        state = 1
                        // The holder's lock guards reading and replacing the classifier. It is
                        // released on every path before the callback runs.
                        if (holderLock.lock(this) === suspended) {
                            return suspended
                        }
                        holder = target
                        lock = holderLock
                    }
                    1 -> {
                        holder = secondary as TextClassifierHolder?
                        lock = tertiary as LockHandle
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        lock = tertiary as LockHandle
                        // If creation failed, the lock is released before the failure is rethrown,
                        // so the holder does not stay locked.
                        try {
                            ResultUtils.throwOnFailure(result)
                            created = result
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                        resumedCreate = true
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var classifier: TextClassifier? = null
                try {
                    if (!resumedCreate) {
                        val existing = holder!!.classifier
                        // A stored classifier is reused only while it is not destroyed. Otherwise
                        // a new one is created under a 300 ms limit.
                        if (existing != null && !existing.isDestroyed) {
                            classifier = existing
                        } else {
                            val timeout = CoroutineOps.toDuration(300L, millisUnit)
                            val createTask = ClassifierCreateLambda(holder, null, 7.toByte())
                            tertiary = lock
                            secondary = null
                            state = 2
                            created = Timeouts.runWithTimeout(DurationMath.toMillis(timeout), createTask, this)
                            if (created === suspended) {
                                return suspended
                            }
                            classifier = created as TextClassifier?
                        }
                    } else {
                        classifier = created as TextClassifier?
                    }
                } catch (e: Throwable) {
                    // Any failure while the lock is held releases it before propagating.
                    lock.unlock(null)
                    throw e
                }
                // The lock is released before the callback, so the callback's own 200 ms limit
                // does not count time spent holding it.
                lock.unlock(null)
                val timeout = CoroutineOps.toDuration(200L, millisUnit)
                val callback = context as Invokable2?
                val task = ClassifierTaskLambda(classifier, callback, null, 17.toByte())
                tertiary = null
                secondary = null
                state = 3
                // The callback's result is returned directly. If it suspends, branch 3 returns it
                // on resume.
                return Timeouts.runWithTimeout(DurationMath.toMillis(timeout), task, this)
            }
    // --- lines 1394-1394 of BackgroundJobContinuation.kt ---
            12 -> return resumeWithLocks(result)
    // --- lines 1395-1471 of BackgroundJobContinuation.kt ---
            // Fetches the worker's foreground info and posts it as the notification.
            else -> {
                val workerClassName = (secondary as JobSpec).workerClassName
                val worker = tertiary as BackgroundWorker
                val info: Any?
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The worker's foreground info is awaited first. A suspension resumes in
                        // state 1 with the info as the result.
                        val future = worker.foregroundInfoFuture()
                        state = 1
                        info = WorkerFutures.awaitFuture(future, worker, this)
                        if (info === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        info = result
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A missing foreground info raises the state error naming the worker class, and no
                // notification is posted.
                val foregroundInfo = info as ForegroundDetails?
                if (foregroundInfo == null) {
                    Failures.illegalState(
                        StringConcat.of("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo")
                    )
                    return null
                }
                val tag = ForegroundTask.TAG
                WorkLog.get().debug(tag, "Updating notification for " + workerClassName)
                val notifier = primary as ForegroundNotifier
                val appContext = context as Context?
                val workId = worker.parameters.id
                // The notification update runs on the notifier's serial executor and is wrapped in
                // a future this body waits on.
                val executor = notifier.taskExecutor.serialExecutor
                val update = ForegroundUpdateRunnable(notifier, workId, foregroundInfo, appContext)
                val future = FutureAdapters.getFuture(SerialFutureResolver(executor, update, 0.toByte()))
                val core = future.delegate
                state = 2
                var outcome: Any? = null
                var done = false
                try {
                    // If the future has already completed, its value is taken at once and no
                    // listener is registered.
                    if (core.isDone()) {
                        outcome = FutureCore.doneValue(future)
                        done = true
                    }
                } catch (e: ExecutionException) {
                    // An ExecutionException is unwrapped so its cause is thrown. When there is no
                    // cause, a separate exception with a trimmed stack trace is thrown instead.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    val missing = MissingCauseException()
                    CoreHelpers.sanitizeStackTrace(missing, CoreHelpers::class.java.name)
                    throw missing
                }
                if (!done) {
                    // Suspend until the future completes; cancelling this coroutine cancels the future.
                    val waiter = SuspendedResume(1, ContinuationOps.intercepted(this))
                    // The listener runs on the completing thread through the immediate executor,
                    // and resumes the waiter with the future's outcome.
                    core.addListener(ResumeWhenDoneRunnable(future, waiter, 13.toByte(), false), ImmediateExecutor.INSTANCE)
                    waiter.onCancellation(CancelFutureHandler(17.toByte(), future))
                    outcome = waiter.resultOrSuspend()
                }
                // The outcome is either the completed value or the suspension marker returned by
                // the waiter.
                return outcome
            }
    // --- lines 1484-1489 of BackgroundJobContinuation.kt ---
            // The first run's result is discarded, and suspended is always reported for kind 5.
            5 -> {
                (create(completion as ContinuationHandle?, receiver as ScopeHandle?) as BackgroundJobContinuation)
                    .invokeSuspend(unit)
                return suspended
            }
    // --- lines 1492-1498 of BackgroundJobContinuation.kt ---
            // The first run's result is discarded, and suspended is always reported for kind 12.
            // That body leaves only by suspending or throwing.
            12 -> {
                (create(completion as ContinuationHandle?, receiver as FlowEmitter?) as BackgroundJobContinuation)
                    .invokeSuspend(unit)
                return suspended
            }
}
