/*
 * Runs one of many unrelated coroutine bodies (drag and scroll handling, storage writes, state
 * sharing, selection, transactions, lifecycle sessions) inside a single two-argument suspend
 * lambda, choosing the body by the kind byte. A call to invoke first asks create for a fresh
 * instance bound to the caller's completion, copying the captured values and usually putting
 * invoke's first argument into captured1, then starts that copy with invokeSuspend. Each body is a
 * small state machine: on first entry label is false, so it does its synchronous work and saves
 * what the resumed path needs into captured1 to captured3. It then sets label and makes one
 * suspending call, returning COROUTINE_SUSPENDED if that call suspends. On resume the label-true
 * path rethrows a failed result, reads back the saved values and finishes.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.View
import com.eltato.neofeed.R
import java.io.File
import java.util.LinkedHashSet
import java.util.function.Consumer

/**
 * Suspending block shared by several call sites; [kind] selects which body runs.
 * [label] records whether the block has already suspended once (for kind 15 it is a plain flag).
 * Kind 11 (the test connection) is ConnectionTestBlock.kt, in the build.
 */
class SuspendBlock : SuspendLambdaBase, Lambda2 {
    /**
     * Fixed at construction and read by create, invokeSuspend and invoke alike; any value with no
     * branch of its own (11 and 15 included) reaches the else branches, which run the
     * lifecycle-session body, and create gives those copies kind 18.
     */
    val kind: Byte
    /**
     * The captured slots double as inputs and as spill storage across a suspension, so a branch
     * may overwrite them before suspending and read them back after resuming.
     */
    var captured3: Any? = null
    /**
     * Set by every constructor and never reassigned, so it is the one capture that is always the
     * same value on the first and resumed paths.
     */
    val captured4: Any?
    var captured2: Any? = null
    /**
     * For most kinds this holds the argument passed to invoke; bodies null it before suspending
     * when the resumed path no longer needs it.
     */
    var captured1: Any? = null
    /**
     * False until the body has started its single suspending call; invokeSuspend uses it to tell a
     * first entry from a resume.
     */
    var label: Boolean = false

    // Kind 15 (a story card's tap) moved to OpenStoryBlock.kt, which builds.

    override fun create(completion: Resumable, value: Any?): Resumable {
        // Builds a new instance for one run, so a long-lived lambda can be invoked many times
        // without sharing spill state; kinds 2, 3, 10, 14 and the else branch copy captured1 from
        // this instance and so ignore the value argument.
        val kind = this.kind
        val captured4 = this.captured4
        when (kind.toInt()) {
            0 -> {
                // Kind 0 uses the three-capture constructor, which stores its arguments in
                // captured2 to captured4; the incoming task scope then goes into captured1.
                val block = SuspendBlock(captured2 as Lambda1, captured3 as TaskOwner, captured4 as TaskState, completion, 0.toByte())
                block.captured1 = value
                return block
            }
            1 -> {
                // This constructor fixes kind 1 and stores only the repository; the entry arrives
                // as the value.
                val block = SuspendBlock(captured4 as EntryRepository, completion)
                block.captured1 = value
                return block
            }
            2 -> return SuspendBlock(captured1 as StateHolder, captured2 as LinkedHashSet<*>, captured3 as StorageManager, captured4 as Context, completion, 2.toByte())
            3 -> return SuspendBlock(captured1 as ScrollCaptureHandler, captured2 as ScrollCaptureSession, captured3 as Rect, captured4 as Consumer<*>, completion, 3.toByte())
            4 -> {
                val block = SuspendBlock(captured3 as ObjectHolder, captured4 as DragNode, completion, 4.toByte())
                block.captured1 = value
                return block
            }
            5 -> {
                val block = SuspendBlock(captured2 as SuspendBlock, captured3 as DraggableNode, captured4 as DragOrientation, completion, 5.toByte())
                block.captured1 = value
                return block
            }
            6 -> {
                val block = SuspendBlock(captured2 as DraggableNode, captured3 as DragStopped, captured4 as DragOrientation, completion, 6.toByte())
                block.captured1 = value
                return block
            }
            7 -> {
                val block = SuspendBlock(captured3 as ObjectHolder, captured4 as SuspendingOperation, completion, 7.toByte())
                block.captured1 = value
                return block
            }
            8 -> {
                val block = SuspendBlock(captured3 as ObjectHolder, captured4 as FlowSink, completion, 8.toByte())
                // Kind 8 receives a channel receive result and keeps only its inner value, which
                // may be a success value or a failure/closed marker checked later in
                // invokeSuspend.
                block.captured1 = (value as ReceiveResult).value
                return block
            }
            9 -> {
                // captured4 is passed uncast because it is either an initial state value or the
                // Sentinels.NO_VALUE marker that kind 9 checks before a reset.
                val block = SuspendBlock(captured2 as FlowSource, captured3 as MutableStateImpl, this.captured4, completion, 9.toByte())
                block.captured1 = value
                return block
            }
            10 -> return SuspendBlock(captured2 as StateSource, captured3 as LinkOpener, captured4 as ConnectionSettingsModel, completion, 10.toByte())
            12 -> {
                val block = SuspendBlock(captured2 as NavigationHelper, captured3 as MainTaskState, captured4 as MainTaskConfig, completion, 12.toByte())
                block.captured1 = value
                return block
            }
            13 -> {
                val block = SuspendBlock(captured2 as TransactionDatabase, captured3 as PendingResult, captured4 as TransactionBlock, completion, 13.toByte())
                block.captured1 = value
                return block
            }
            14 -> return SuspendBlock(captured1 as SelectionController, captured2 as ObjectHolder, captured3 as ObjectHolder, captured4 as LongHolder, completion, 14.toByte())
            16 -> {
                // The kind-16 constructor takes its values in a different order from the generic
                // ones: pointer handler, tap callback, then press callback into captured2.
                val block = SuspendBlock(captured3 as PointerHandler, captured4 as Lambda3, captured2 as Lambda1, completion)
                block.captured1 = value
                return block
            }
            17 -> {
                val block = SuspendBlock(captured3 as DragTracker, captured4 as ObjectHolder, completion, 17.toByte())
                block.captured1 = value
                return block
            }
            else -> return SuspendBlock(captured1 as ObjectHolder, captured2 as Session, captured3 as LifecycleSource, captured4 as LifecycleCallback, completion, 18.toByte())
        }
    }

    /**
     * Returns Unit or a kind's own result when the body finishes, COROUTINE_SUSPENDED when a
     * callee suspends, or null from the illegal-state and no-branch paths.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        // Starts as Unit and is replaced by the suspend marker or null on the paths that need to
        // report them through a single return.
        var unit: Any? = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Read before captured1 is cleared, so the scope still reaches the task built
                // below.
                val scope = captured1 as TaskScope?
                val started = label
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The scope and the three captures are handed to the task, then captured1 is
                    // cleared so the suspended frame holds no reference to the scope.
                    val task = ScopedTask(scope, captured2 as Lambda1, captured3 as TaskOwner, captured4 as TaskState, null, 0.toByte())
                    captured1 = null
                    label = true
                    if (Coroutines.scoped(task, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only after the scoped task has returned, either at once or after a
                // resume; this body has no normal result to give back.
                Unreachable.fail()
                return null
            }
            1 -> {
                // The entry passed to invoke; on resume it is replaced by the copy saved in
                // captured3.
                var entry = captured1 as Entry?
                val started = label
                val source: Entry
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entry = captured3 as Entry
                    source = captured2 as Entry
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A null entry gives an empty EntryResult at once, without touching the store.
                    if (entry == null) {
                        return EntryResult()
                    }
                    val store = (captured4 as EntryRepository).store
                    val id = entry.id
                    // Entry is saved twice, as the result's entry and as the source of its flag,
                    // so both survive the suspension in loadById.
                    captured1 = null
                    captured2 = entry
                    captured3 = entry
                    label = true
                    loaded = store.loadById(id, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    source = entry
                }
                // The loaded details may be null; for example an entry with id 7 yields
                // EntryResult(entry, loadById(7), entry.flag).
                val details = loaded as EntryDetails?
                val flag = source.flag
                return EntryResult(entry, details, flag)
            }
            2 -> {
                val items = captured2 as LinkedHashSet<*>
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    (captured1 as StateHolder).items.update(items)
                    val storage = captured3 as StorageManager
                    // filesDir is read here, on the calling context, and passed into the task that
                    // runs on the storage's I/O context.
                    val filesDir: File = (captured4 as Context).filesDir
                    label = true
                    val outcome = Builders.withContext(storage.ioContext, BackgroundTask(items, storage, filesDir, null, 0.toByte()), this)
                    // The background task's result is discarded; only the suspend marker is passed
                    // on, otherwise the body returns Unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            3 -> {
                val started = label
                val captured: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    captured = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = captured1 as ScrollCaptureHandler
                    val session = captured2 as ScrollCaptureSession
                    val rect = captured3 as Rect
                    // The capture rectangle is converted edge for edge into IntBounds before being
                    // handed to captureImage.
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = true
                    captured = handler.captureImage(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // The captured bounds, possibly null, are converted back to a Rect and given to
                // the consumer on both the immediate and resumed paths.
                val bounds = captured as IntBounds?
                @Suppress("UNCHECKED_CAST")
                (captured4 as Consumer<Any?>).accept(RectConversions.toRect(bounds))
                return unit
            }
            4 -> {
                // The holder holds the current drag event; the loop reads it, acts on it and
                // replaces it with the next received event.
                val holder = captured3 as ObjectHolder
                val onDelta = captured1 as Lambda1
                val started = label
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the received event is written into the holder saved before the
                    // receive, so the loop below continues with it.
                    val resumedHolder = captured2 as ObjectHolder
                    ResultChecks.throwOnFailure(result)
                    resumedHolder.element = result as DragEvent?
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                while (true) {
                    val event = holder.element
                    // A stop or cancel event ends the loop and the body returns Unit.
                    if (event is DragStopped || event is DragCancelled) {
                        break
                    }
                    val delta: DragDelta?
                    if (event is DragDelta) {
                        delta = event
                    } else {
                        delta = null
                    }
                    // Only delta events reach the callback; any other event type is skipped and
                    // the loop moves on to the next event.
                    if (delta != null) {
                        onDelta.invoke(delta)
                    }
                    // When the node has no channel, the next event becomes null rather than being
                    // received.
                    val channel = (captured4 as DragNode).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // The callback and holder are saved before the receive so the resumed path
                        // can rebuild both.
                        captured1 = onDelta
                        captured2 = holder
                        label = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            unit = suspended
                            // A suspended receive breaks out with the marker; the loop restarts
                            // through the label-true path once the event arrives.
                            break
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    holder.element = next
                }
                return unit
            }
            5 -> {
                val scope = captured1 as DragScope?
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val inner = captured2 as SuspendBlock
                    val node = captured3 as DraggableNode
                    val orientation = captured4 as DragOrientation
                    // Wraps the drag scope with the node and orientation in a callback, then runs
                    // the inner block with this body as its completion.
                    val callback = DragScopeCallback(scope, node, orientation, 13.toByte())
                    captured1 = null
                    label = true
                    if (inner.invoke(callback, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            6 -> {
                val scope = captured1 as ScopeOwner?
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val node = captured2 as DraggableNode
                    val onStopped = node.onDragStopped
                    // The stop velocity is negated when the node reverses direction; for example a
                    // velocity of (0, 300) on a reversed vertical node gives a speed of -300.
                    val velocity = VelocityMath.times((captured3 as DragStopped).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                    val orientation = captured4 as DragOrientation
                    // Only one axis of the velocity is passed on: y for vertical drags, x for
                    // everything else.
                    val speed = if (orientation == DragOrientation.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
                    captured1 = null
                    label = true
                    if (onStopped.invoke(scope, speed, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            7 -> {
                val scope = captured1 as OperationScope?
                val started = label
                val holder: ObjectHolder
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = captured2 as ObjectHolder
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The holder is saved in captured2 so the resumed path writes the operation's
                    // result into the same holder.
                    holder = captured3 as ObjectHolder
                    val operation = captured4 as SuspendingOperation
                    captured1 = null
                    captured2 = holder
                    label = true
                    outcome = operation.runWith(scope, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                holder.element = outcome
                return unit
            }
            8 -> {
                // The unwrapped receive value stored by create or invoke.
                val received = captured1
                val started = label
                val holder: ObjectHolder
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = captured2 as ObjectHolder
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    holder = captured3 as ObjectHolder
                    // A successful receive is stored in the holder and the body returns at once,
                    // without emitting.
                    val failed = received is ReceiveFailed
                    if (!failed) {
                        holder.element = received
                    }
                    val sink = captured4 as FlowSink
                    if (!failed) {
                        return unit
                    }
                    val closed: ReceiveClosed?
                    if (received is ReceiveClosed) {
                        closed = received
                    } else {
                        closed = null
                    }
                    val cause: Throwable?
                    if (closed != null) {
                        cause = closed.cause
                    } else {
                        cause = null
                    }
                    // A closed channel with a cause rethrows that cause, ending the collection
                    // with the same error.
                    if (cause != null) {
                        throw cause
                    }
                    // On a closed channel without a cause, any element already in the holder is
                    // emitted once, with the NULL_VALUE marker turned back into a real null.
                    val pending = holder.element
                    if (pending != null) {
                        val value = if (pending === Coroutines.NULL_VALUE) null else pending
                        captured1 = null
                        captured2 = holder
                        label = true
                        if (sink.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The holder is marked done after the final emit, whether that emit finished at
                // once or after a resume.
                holder.element = Coroutines.DONE_VALUE
                return unit
            }
            9 -> {
                val state = captured3 as MutableStateImpl
                val command = captured1 as SharingCommandType?
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Ordinal 0 collects the upstream into the state, ordinal 1 does nothing,
                    // ordinal 2 resets the state to captured4, and any other ordinal reaches
                    // noBranchMatched.
                    val ordinal = command!!.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // The NO_VALUE marker means no initial value is captured, so a
                                // reset cannot be done.
                                if (captured4 === Sentinels.NO_VALUE) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                state.updateState(null, captured4)
                            } else {
                                Failures.noBranchMatched()
                                unit = null
                            }
                        }
                    } else {
                        val upstream = captured2 as FlowSource
                        captured1 = null
                        label = true
                        if (upstream.collect(state, this) === suspended) {
                            unit = suspended
                        }
                    }
                }
                return unit
            }
            10 -> {
                val started = label
                val model: ConnectionSettingsModel
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    model = captured1 as ConnectionSettingsModel
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Nothing is opened when the current UI state has no url; the body returns
                    // Unit.
                    val url = ((captured2 as StateSource).value as ConnectionUiState).url
                    if (url == null) {
                        return unit
                    }
                    val opener = captured3 as LinkOpener
                    model = captured4 as ConnectionSettingsModel
                    // The model is saved so the resumed path can update its UI state after the
                    // link has been opened.
                    captured1 = model
                    label = true
                    if (opener.open(LinkTarget(url), this) === suspended) {
                        return suspended
                    }
                }
                val state = model.uiState
                while (true) {
                    val value = state.value
                    // compareAndSet fails if another writer changed the state after it was read,
                    // so the copy is rebuilt from the fresh value and retried until it is applied.
                    if (state.compareAndSet(value, ConnectionUiState.copy(value as ConnectionUiState, null, false, null, null, false, null, 31))) {
                        break
                    }
                }
                return unit
            }
            12 -> {
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = captured1 as ScopeOwner?
                    val main = MainDispatcherLoader.dispatcher.immediate
                    val task = ContextTask(captured2 as NavigationHelper, captured3 as MainTaskState, scope, captured4 as MainTaskConfig, null)
                    label = true
                    if (Builders.withContext(main, task, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            13 -> {
                val started = label
                val pending: Resumable
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pending = captured1 as Resumable
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The caller's scope must carry an interceptor; the !! below throws if it has
                    // none.
                    val element = (captured1 as ScopeOwner).scopeContext().get(InterceptorKeys.INTERCEPTOR)
                    val interceptor = element!! as Interceptor
                    val database = captured2 as TransactionDatabase
                    // The block's context combines the interceptor, a transaction element for it
                    // and a thread-local element bound to the database's thread local, so the
                    // block runs on the same dispatcher with the transaction marked.
                    val transaction = TransactionElement(interceptor)
                    val context = ContextOps.merge(interceptor as AbstractInterceptor, transaction)
                    val threadLocal = database.threadLocal
                    val fullContext = context.plus(ThreadLocalElement(context, threadLocal))
                    pending = captured3 as PendingResult
                    val block = captured4 as TransactionBlock
                    // The pending result is saved so it can still be completed after the block
                    // resumes this body.
                    captured1 = pending
                    label = true
                    outcome = Builders.withContext(fullContext, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The block's result, whether returned at once or after a resume, completes the
                // pending result.
                pending.resumeWith(outcome)
                return unit
            }
            14 -> {
                val rangeHolder = captured3 as ObjectHolder
                val textHolder = captured2 as ObjectHolder
                val idHolder = captured4 as LongHolder
                val controller = captured1 as SelectionController
                val registrar = controller.registrar
                val started = label
                val range: TextRangeValue?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    val outcome = result
                    range = outcome as TextRangeValue?
                } else {
                    ResultChecks.throwOnFailure(result)
                    val selector = controller.smartSelector
                    // Without a smart selector the range stays null and nothing changes.
                    if (selector == null) {
                        range = null
                    } else {
                        val text = textHolder.element as CharSequence
                        val packed = (rangeHolder.element as TextRangeValue).packedValue
                        label = true
                        val impl = selector as SmartSelectorImpl
                        val outcome: Any?
                        if (text.length == 0 || TextRangeValue.isCollapsed(packed)) {
                            outcome = null
                        } else {
                            val task = SmartSelectTask(packed, null, impl, text)
                            // The selection task runs on the selector's own context, wrapped in
                            // BackgroundTask variant 7.
                            outcome = Builders.withContext(impl.context, BackgroundTask(impl, task, null, 7.toByte()), this)
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        range = outcome as TextRangeValue?
                    }
                }
                if (range != null) {
                    val packed = range.packedValue
                    // A result equal to the current range is ignored.
                    if (!TextRangeValue.rangeEquals(packed, rangeHolder.element)) {
                        // The result is applied only if the selectable with this id still shows
                        // the very same text instance, so a result computed for text that has
                        // since changed is dropped.
                        val selectable = registrar.selectables.get(idHolder.element) as SelectableText?
                        if (selectable != null && selectable.currentText() === textHolder.element) {
                            val layout = selectable.layoutSource.get() as TextLayout?
                            if (layout != null) {
                                // The packed range keeps the start in the high 32 bits and the end
                                // in the low 32 bits; for example (5 shl 32) or 12 gives start 5
                                // and end 12.
                                val start = (packed shr 32).toInt()
                                val startAnchor = SelectionAnchor(SharedOps.resolveDirection(layout, start), start, idHolder.element)
                                val end = (packed and 0xffffffffL).toInt()
                                val id = idHolder.element
                                val selection = SelectionRange(startAnchor, SelectionAnchor(SharedOps.resolveDirection(layout, end), end, id), false)
                                // A new map holding only this selection replaces the
                                // subselections, then the listener is told and the pending
                                // selection is cleared.
                                val map = IdSelectionMap()
                                map.put(id, selection)
                                registrar.subselections.value = map
                                controller.onSelectionChange.invoke(selection)
                                controller.pendingSelection = null
                            }
                        }
                    }
                }
                return unit
            }
            16 -> {
                val pointerScope = captured3 as PointerHandler
                val scope = captured1 as ScopeOwner?
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The pointer handler is wrapped in a press scope and the tap task is run once
                    // per gesture by forEachGesture; captured1 is cleared first as it is not
                    // needed after the suspension.
                    val press = PressScope(pointerScope)
                    val task = TapGestureTask(scope, press, captured4 as Lambda3, captured2 as Lambda1, null)
                    captured1 = null
                    label = true
                    if (GestureLoops.forEachGesture(pointerScope, task, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            17 -> {
                val changeHolder = captured4 as ObjectHolder
                val tracker = captured3 as DragTracker
                val scrollScope = captured1 as ScrollScopeImpl
                val started = label
                var holder: ObjectHolder
                var awaited: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = captured2 as ObjectHolder
                    ResultChecks.throwOnFailure(result)
                    awaited = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The first change is scrolled at once: its delta is reversed if needed,
                    // reduced to one axis and passed to scrollBy; the value scrollBy returns is
                    // not used.
                    val delta = (changeHolder.element as DragChange).delta
                    val adjusted = tracker.scrollLogic.reverseIfNeeded(delta)
                    val logic = tracker.scrollLogic
                    logic.reverseIfNeeded(scrollScope.scrollBy(1, logic.toSingleAxis(adjusted)))
                    // A final change ends the body without waiting for more events.
                    if ((changeHolder.element as DragChange).isFinal) {
                        return unit
                    }
                    val events = tracker.events
                    captured1 = scrollScope
                    captured2 = changeHolder
                    label = true
                    // Waits for the next event from the tracker's queue; scroll scope and change
                    // holder are saved so the resumed path can continue the loop.
                    awaited = Coroutines.scoped(AwaitTask(events, null, 26.toByte()), this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    holder = changeHolder
                }
                while (true) {
                    // The awaited change replaces the current one before its delta feeds the
                    // velocity trackers.
                    holder.element = awaited
                    val change = changeHolder.element as DragChange
                    val velocityTracker = tracker.velocityTracker
                    val logic = tracker.scrollLogic
                    val uptime = change.uptime
                    // The delta packs two float bit patterns, x in the high 32 bits and y in the
                    // low 32 bits, each added with the change's uptime to its own axis tracker.
                    val delta = change.delta
                    (velocityTracker.xTracker as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((delta shr 32).toInt()))
                    (velocityTracker.yTracker as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((delta and 0xffffffffL).toInt()))
                    // If another event is already queued it is taken without suspending, recorded
                    // in the velocity trackers too, and merged into the current change so both are
                    // scrolled in one step.
                    val next = DragTracker.pollEvent(tracker.events)
                    if (next != null) {
                        val nextTracker = tracker.velocityTracker
                        val nextUptime = next.uptime
                        val nextDelta = next.delta
                        (nextTracker.xTracker as AxisVelocityTracker).addDataPoint(nextUptime, Float.fromBits((nextDelta shr 32).toInt()))
                        (nextTracker.yTracker as AxisVelocityTracker).addDataPoint(nextUptime, Float.fromBits((nextDelta and 0xffffffffL).toInt()))
                        changeHolder.element = (changeHolder.element as DragChange).merge(next)
                    }
                    logic.reverseIfNeeded(scrollScope.scrollBy(1, logic.toSingleAxis(logic.reverseIfNeeded((changeHolder.element as DragChange).delta))))
                    if ((changeHolder.element as DragChange).isFinal) {
                        return unit
                    }
                    val events = tracker.events
                    captured1 = scrollScope
                    captured2 = changeHolder
                    label = true
                    awaited = Coroutines.scoped(AwaitTask(events, null, 26.toByte()), this)
                    if (awaited === suspended) {
                        break
                    }
                    holder = changeHolder
                }
                // Reached only through the break after a suspended await, so the marker is
                // returned and the loop resumes through the label-true path.
                unit = suspended
                return unit
            }
            else -> {
                // The lifecycle observer is removed on every exit that finishes this body: a
                // failed resume, an exception while starting, or normal completion.
                val observer = captured4 as LifecycleCallback
                val lifecycleSource = captured3 as LifecycleSource
                val session = captured2 as Session
                val started = label
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        lifecycleSource.lifecycle().removeObserver(observer)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The session holder, if present, gets a state built from the session's config
                    // before the session task starts.
                    val holder = (captured1 as ObjectHolder).element as SessionHolder?
                    if (holder != null) {
                        holder.state = Coroutines.asState(session.config)
                    }
                    try {
                        label = true
                        val task = SessionTask(session, null)
                        // The job derived from this coroutine's context is passed to the task run
                        // on the session's context.
                        val context = callContext
                        val job = SharedOps.wrapContext(context)
                        var outcome = Builders.withContext(session.context, ContextTask(session, task, job, null), this)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        // Only the suspend marker is passed on; any other result is replaced by
                        // Unit.
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        lifecycleSource.lifecycle().removeObserver(observer)
                        throw e
                    }
                }
                // Reached after the session task has finished, at once or after a resume; a
                // suspended start returns above without removing the observer.
                lifecycleSource.lifecycle().removeObserver(observer)
                return unit
            }
        }
    }

    /**
     * Each call builds a fresh instance for the given completion and runs its first step; kind 0
     * discards that step's return value and always reports COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val scope = p1 as TaskScope?
                (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
            1 -> {
                val entry = p1 as Entry?
                return (create(p2 as Resumable, entry) as SuspendBlock).invokeSuspend(unit)
            }
            2 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            3 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            4 -> {
                val onDelta = p1 as Lambda1?
                return (create(p2 as Resumable, onDelta) as SuspendBlock).invokeSuspend(unit)
            }
            5 -> {
                val scope = p1 as DragScope?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            6 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            7 -> {
                val scope = p1 as OperationScope?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            8 -> {
                val value = (p1 as ReceiveResult).value
                val completion = p2 as Resumable
                // Kind 8 builds its instance directly, unwrapping the receive result as create
                // does for this kind.
                val block = SuspendBlock(captured3 as ObjectHolder, captured4 as FlowSink, completion, 8.toByte())
                block.captured1 = value
                return block.invokeSuspend(unit)
            }
            9 -> {
                val command = p1 as SharingCommandType?
                return (create(p2 as Resumable, command) as SuspendBlock).invokeSuspend(unit)
            }
            10 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            12 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            13 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            14 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            16 -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
            17 -> {
                val scrollScope = p1 as ScrollScopeImpl?
                return (create(p2 as Resumable, scrollScope) as SuspendBlock).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as ScopeOwner?
                return (create(p2 as Resumable, scope) as SuspendBlock).invokeSuspend(unit)
            }
        }
    }

    /**
     * Fixes kind 16; the press callback goes into captured2 and the tap callback into captured4.
     */
    constructor(pointerScope: PointerHandler, onTap: Lambda3, onPress: Lambda1, completion: Resumable) : super(2, completion) {
        kind = 16
        captured3 = pointerScope
        captured4 = onTap
        captured2 = onPress
    }

    /**
     * Two-capture form: values go into captured3 and captured4, leaving captured1 and captured2
     * free for the invoke argument and spills.
     */
    constructor(first: Any?, second: Any?, completion: Resumable, kind: Byte) : super(2, completion) {
        this.kind = kind
        captured3 = first
        captured4 = second
    }

    /**
     * Three-capture form: values fill captured2 to captured4, leaving captured1 for the invoke
     * argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Resumable, kind: Byte) : super(2, completion) {
        this.kind = kind
        captured2 = first
        captured3 = second
        captured4 = third
    }

    /**
     * Four-capture form used by the kinds that ignore the invoke argument, since captured1 is
     * already taken.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Resumable, kind: Byte) : super(2, completion) {
        this.kind = kind
        captured1 = first
        captured2 = second
        captured3 = third
        captured4 = fourth
    }

    /**
     * Fixes kind 1 with only the repository captured; the entry is supplied by create as the
     * value.
     */
    constructor(repository: EntryRepository, completion: Resumable) : super(2, completion) {
        kind = 1
        captured4 = repository
    }
}
