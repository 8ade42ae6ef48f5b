// Library bodies moved out of SwitchLambda (a merged class): no app code reaches them; kept out of the build.
// Kinds 0 (clamps an animation/drag value at the end), 1 (registers a handle), 3 (graphics-layer
// scale and origin with Mutating/MutatingCatchingUp phases and velocity samples), 5 (the Compose
// InfiniteTransition frame callback), 6 (a Resumable setup) and 7, 8 (drag/scroll delta and
// velocity tracking).
package unnamed;

/**
 * Skeleton holding the library kinds of SwitchLambda.invoke, with their lines unchanged. The fields
 * mirror SwitchLambda's; the constructor is its all-Object one.
 */
final class SwitchLambdaLibraryParts implements BodyParser {
    /**
     * Picks the branch of invoke. Any value other than 0, 1, 3, 5, 6, 7 or 8 reaches the default
     * branch, which throws an IllegalStateException that names the kind.
     */
    public final byte kind;
    /**
     * Each branch casts these four slots to its own types. An argument of the wrong type for the
     * chosen kind fails with a ClassCastException when invoke runs, not at construction.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg;

    /**
     * The four arguments come first and the kind comes last. The constructor only stores them, so
     * all type checks wait until invoke.
     */
    SwitchLambdaLibraryParts(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0: {
                final ValueHolder holder = (ValueHolder) this.firstArg;
                final ValueWrapper wrapper = (ValueWrapper) this.secondArg;
                final BodyParser listener = (BodyParser) this.thirdArg;
                final ChangeFlag changed = (ChangeFlag) this.fourthArg;
                final Scope scope = (Scope) param;
                // The holder's animation state is updated from the scope before anything is read,
                // so the clamp below sees the scope's latest value.
                FloatMathKt.updateState(scope, holder.animState);
                MutableBooleanState current = scope.valueState;
                Object clamped = holder.clamp(current.getValue());
                // When bh2.g(clamped, current) is false, the clamped value is written to both the
                // animation state and the wrapper before the listener runs, so the listener
                // observes it. The scope is cancelled and the flag set only on this path.
                // Otherwise only the listener is called.
                if (!bh2.g(clamped, current.getValue())) {
                    holder.animState.value.setValue(clamped);
                    wrapper.state.setValue(clamped);
                    if (listener != null) {
                        listener.invoke(holder);
                    }
                    scope.cancel();
                    changed.value = true;
                } else if (listener != null) {
                    listener.invoke(holder);
                }
                return vh6.a;
            }
            case 1: {
                ToggleState tree = (ToggleState) this.firstArg;
                ValueHolder2 builder = (ValueHolder2) this.secondArg;
                AnnotatedText app = (AnnotatedText) this.thirdArg;
                Requester call = (Requester) this.fourthArg;
                // An inactive tree gets no registration and no handle, yet it still receives the
                // same EmptyState result.
                if (tree.isActive()) {
                    ArticleUpsert owner = tree.upsert;
                    Mover context = tree.mover;
                    Mover dispatcher = tree.dispatchMover;
                    // The cell is still empty when the Binding captures it. It is filled with the
                    // Handle only after register returns, which lets the binding reach a handle
                    // that did not exist when it was built.
                    Cell keepAlive = new Cell();
                    Binding exceptionHandler = new Binding(owner, context, keepAlive, (byte) 5);
                    Host job = builder.host;
                    job.register(app, call, exceptionHandler, dispatcher);
                    Handle scope2 = new Handle(builder, job);
                    // The same Handle is published in three places: the builder's current
                    // reference, the keep-alive cell and the tree.
                    builder.current.set(scope2);
                    keepAlive.value = scope2;
                    tree.handle = scope2;
                }
                return new EmptyState((byte) 1);
            }
            case 3: {
                final Rig thread = (Rig) this.firstArg;
                final sw2 sliderX = thread.originTarget;
                final sw2 sliderY = thread.yTarget;
                final sw2 pointerPosition = thread.xTarget;
                final ValueState isXDragging = (ValueState) this.secondArg;
                final ValueState isYDragging = (ValueState) this.thirdArg;
                final ValueState slopAdjustedOffset = (ValueState) this.fourthArg;
                final Pass pass = (Pass) param;
                // The requested scale defaults to 1.0 when no state is supplied. It is stored as
                // requestedX before any anchoring override, so requestedX keeps the caller's value
                // even when a different value is applied.
                float clampedScale = isXDragging != null ? ((Number) isXDragging.getValue()).floatValue() : 1.0f;
                final ia6 pair = thread.anchors;
                final MutableFloatAnimation xAnimation = pair.b;
                final MutableFloatAnimation yAnimation = pair.d;
                thread.requestedX = clampedScale;
                // While anchored and catching up with a running target animation, the applied
                // value is the animation's current value shifted by the target's offset from
                // startX. For example, current 1.4, startX 1.0 and target 1.2 give 1.6. While only
                // mutating, the animation's current value is used as is.
                final boolean isXAnchoring = (thread.isAnchored() && pair.a());
                if (isXAnchoring && thread.phase() == Phase.MutatingCatchingUp && ((ValueHolder) pointerPosition.getValue()).isRunning()) {
                    float target = ((Number) ((ValueHolder) pointerPosition.getValue()).targetValue()).floatValue();
                    clampedScale = xAnimation.current() - thread.startX + target;
                } else if (isXAnchoring && (thread.phase() == Phase.MutatingCatchingUp || thread.phase() == Phase.Mutating)) {
                    clampedScale = xAnimation.current();
                }
                // appliedX is recorded only while anchored. Pass.applyX receives the value in
                // every case.
                if (thread.isAnchored()) thread.appliedX = clampedScale;
                (pass).applyX(clampedScale);

                // The y channel follows the same three-way choice as x, using startY, yTarget and
                // pair.d. In addition, it records a velocity sample while anchoring.
                float clampedScale2 = isYDragging != null ? ((Number) isYDragging.getValue()).floatValue() : 1.0f;
                thread.requestedY = clampedScale2;
                final boolean isYAnchoring = (thread.isAnchored() && pair.b());
                if (isYAnchoring && thread.phase() == Phase.MutatingCatchingUp && ((ValueHolder) sliderY.getValue()).isRunning()) {
                    float target = ((Number) ((ValueHolder) sliderY.getValue()).targetValue()).floatValue();
                    clampedScale2 = yAnimation.current() - thread.startY + target;
                } else if (isYAnchoring && (thread.phase() == Phase.MutatingCatchingUp || thread.phase() == Phase.Mutating)) {
                    clampedScale2 = yAnimation.current();
                }
                if (thread.isAnchored()) {
                    thread.appliedY = clampedScale2;
                    if (isYAnchoring) yAnimation.current();
                    if (isYAnchoring) {
                        Tracker visualScaleVelocityTracker = thread.velocityTracker;
                        // The tracker is created lazily on the first anchored y sample and then
                        // kept on the Rig, so later frames add to the same sample history.
                        if (visualScaleVelocityTracker == null) {
                            visualScaleVelocityTracker = new Tracker();
                            thread.velocityTracker = visualScaleVelocityTracker;
                        }
                        final long doubleTapTimeout = TimeSpan.elapsedOf(thread.startMark);
                        // elapsed time in whole milliseconds
                        final long timeMillis = ((int) doubleTapTimeout & 1) == 1 && !qe1.d(doubleTapTimeout) ? doubleTapTimeout >> 1 : qe1.f(doubleTapTimeout, ue1.MILLISECONDS);
                        // the value and 0f packed as raw float bits into one long
                        final long packed = (long) Float.floatToRawIntBits(clampedScale2) << 32 | ((long) Float.floatToRawIntBits(0f) & 0xffffffffL);
                        (visualScaleVelocityTracker.samples).add(timeMillis, packed);
                    }
                }
                (pass).applyY(clampedScale2);
                (pass).applySecondaryY(clampedScale2);

                // The origin defaults to g56.a(0.5f, 0.5f) when no state is supplied. Unlike x and
                // y, when catching up with a running animation it takes that animation's target
                // directly, with no offset arithmetic.
                long initialOffset = (slopAdjustedOffset != null) ? ((ha6) slopAdjustedOffset.getValue()).a : g56.a(0.5f, 0.5f);
                thread.requestedOrigin = initialOffset;
                final boolean isRotating = (thread.isAnchored() && ((Boolean) pair.e.getValue()).booleanValue());
                if (isRotating && thread.phase() == Phase.MutatingCatchingUp && ((ValueHolder) sliderX.getValue()).isRunning()) {
                    initialOffset = ((ha6) ((ValueHolder) sliderX.getValue()).targetValue()).a;
                } else if (isRotating && (thread.phase() == Phase.MutatingCatchingUp || thread.phase() == Phase.Mutating)) {
                    initialOffset = ((ha6) pair.f.getValue()).a;
                }
                if (thread.isAnchored()) thread.appliedOrigin = initialOffset;
                (pass).applyOrigin(initialOffset);
                return vh6.a;
            }
            case 5: {
                // Handles one frame callback. A frame-time state held in the supervisor, when
                // present, overrides the frame time passed in.
                final ValueState supervisor = (rr3) this.firstArg;
                final ToggleHolder trans = (ToggleHolder) this.secondArg;
                final tx4 request = (tx4) this.thirdArg;
                final fv0 prefetcher = (fv0) this.fourthArg;
                long frameTimeNanos = (Long) param;
                final ValueState frameTimeState = (ValueState) supervisor.getValue();
                final long currentFrameTimeNanos = (frameTimeState != null ? ((Number) frameTimeState.getValue()).longValue() : frameTimeNanos);
                long transTime = trans.startTimeNanos;
                final Items cohorts = trans.animations;
                // Playback restarts when no start time has been set yet (Long.MIN_VALUE) or when
                // the stored duration scale no longer matches the current one. On restart, the
                // start time becomes the raw frame time and every entry is flagged to re-base its
                // own start offset.
                if ((transTime == Long.MIN_VALUE) || (request.i !=
                        FloatMathKt.durationScale(prefetcher.p()))) {
                    trans.startTimeNanos = frameTimeNanos;
                    Object[] array = cohorts.content;
                    final int count = cohorts.size;
                    for (int i = 0; i < count; i++) ((FlowSource) array[i]).needsReset = true;
                    request.i =
                            FloatMathKt.durationScale(prefetcher.p());
                }
                final float req = request.i;
                // A zero scale would divide by zero below, so every entry instead jumps straight
                // to its target. needsReset stays set, and isRunning is left untouched on this
                // path.
                if (req == 0f) {
                    // no animation time: jump every entry to its target
                    Object[] entries = cohorts.content;
                    int entryCount = cohorts.size;
                    for (int j = 0; j < entryCount; j++) {
                        FlowSource source = (FlowSource) entries[j];
                        Object targetValue = source.animation.targetValue;
                        source.value.setValue(targetValue);
                        source.needsReset = true;
                    }
                } else {
                    // Play time is the elapsed time divided by the scale. For example, 32,000,000
                    // ns elapsed at scale 2 gives 16,000,000.
                    final long playTime = (long) ((currentFrameTimeNanos - trans.startTimeNanos) / req);
                    Object[] entries = cohorts.content;
                    int entryCount = cohorts.size;
                    // suspend stays true only if every entry is finished after this frame. An
                    // empty list therefore sets isRunning to false.
                    boolean suspend = true;
                    for (int j = 0; j < entryCount; j++) {
                        final FlowSource source = (FlowSource) entries[j];
                        boolean finished = source.finished;
                        if (!finished) {
                            source.host.stopped.setValue(Boolean.FALSE);
                            // A re-based entry takes the current play time as its start offset, so
                            // its local time begins at 0 on this frame.
                            if (source.needsReset) {
                                source.needsReset = false;
                                source.startOffset = playTime;
                            }
                            final long localTime = (playTime - source.startOffset);
                            Object frameValue = source.animation.valueAt(localTime);
                            source.value.setValue(frameValue);
                            finished = source.animation.isFinishedAt(localTime);
                            source.finished = finished;
                        }
                        // Entries that were already finished are skipped without being
                        // re-evaluated, but they still count toward the suspend decision.
                        if (!finished) suspend = false;
                    }
                    trans.isRunning.setValue(!suspend);
                }
                return vh6.a;
            }
            case 6: {
                final Holder6 dial = (Holder6) this.firstArg;
                SourceSpec osc = (SourceSpec) this.secondArg;
                OwnerRef owner2 = (OwnerRef) this.thirdArg;
                ParamSet params = (ParamSet) this.fourthArg;
                // The new Resumable is stored on the holder before it is wrapped, so the returned
                // Wrapper7 (kind 8) carries the updated holder.
                dial.resumable = new Resumable(osc, owner2, params);
                return new Wrapper7((byte) 8, dial);
            }
            case 7: {
                final DragController animator = (DragController) this.firstArg;
                LongCell iterator = (LongCell) this.secondArg;
                Scroller schedulable = (Scroller) this.thirdArg;
                SwitchLambda extensions = (SwitchLambda) this.fourthArg;
                Scope recycler = (Scope) param;
                final Object to = recycler.valueState.getValue();
                // iterator.value holds the position already handed to the consumer. The delta is
                // how far the scope's value has moved past it.
                long from = animator.vectorOps.toVector(to);
                long by = iterator.value;
                VectorOps pacer = animator.vectorOps;
                long delta = pacer.minus(from, by);
                if (!pacer.isZero(delta)) {
                    final long duration =
                            pacer.toOffset(delta);
                    final ScrollConsumer interpolation = schedulable.consumer;
                    // The consumer is offered the whole delta. Any part it does not consume
                    // cancels the scope and returns before the iterator or the extension callback
                    // is updated. For example, iterator 10 and value 25 give delta 15; consuming
                    // 12 leaves 3 and cancels.
                    final long by2 = pacer.fromOffset(interpolation.consume(interpolation.source, duration, 1));
                    final long canary = pacer.minus(delta, by2);
                    if (!pacer.isZero(canary)) {
                        recycler.cancel();
                        return vh6.a;
                    }
                    // When the delta is fully consumed, the iterator advances by it and catches up
                    // with the scope's value.
                    iterator.value = pacer.plus(iterator.value, delta);
                }
                // The extension lambda receives the accumulated position, and a true result stops
                // the scope.
                if ((Boolean) extensions.invoke(new PackedDelta(iterator.value))) {
                    recycler.cancel();
                }
                return vh6.a;
            }
            case 8: {
                DragController dataset = (DragController) this.firstArg;
                Cell store = (Cell) this.secondArg;
                LongCell overlay = (LongCell) this.thirdArg;
                ChangeFlag controller2 = (ChangeFlag) this.fourthArg;
                PackedDelta callback = (PackedDelta) param;
                final EventChannel theme = dataset.events;
                final VectorOps drawCount = dataset.vectorOps;
                final MotionSample get = DragController.poll(theme);
                // With no queued sample, nothing is updated and the result is false.
                if (get != null) {
                    final ArticleUpsert throttle = dataset.velocityAxes;
                    final long element = get.timeMillis;
                    // The packed offset keeps x in its high 32 bits and y in its low 32 bits as
                    // raw float bits. Each half is fed to its own axis tracker with the sample
                    // time.
                    final long elements = get.offset;
                    ((AxisTracker) throttle.xTracker).addPoint(element, Float.intBitsToFloat((int) (elements >> 32)));
                    ((AxisTracker) throttle.yTracker).addPoint(element, Float.intBitsToFloat((int) (elements & 0xffffffffL)));
                    MotionSample t2 = ((MotionSample) store.value);

                    // Samples accumulate in the store, so store.value must already hold a
                    // MotionSample before the first poll.
                    final MotionSample value3 = t2.plus(get);
                    store.value = value3;
                    // overlay.value is assigned the accumulated offset inside this expression. The
                    // flag is then set to whether that offset differs from the callback's value.
                    controller2.value = !drawCount.isZero(drawCount.minus(overlay.value = drawCount.fromOffset(value3.offset), callback.value));
                }
                final boolean val = (get != null);
                return val;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
