/*
 * Collects values from a producer and passes one on only after a quiet period. invoke starts the
 * consumer as a producer coroutine that writes into a buffered channel. It then loops: each round
 * builds a select with a receive clause on that channel and, while a value waits in the shared
 * ObjectRef, also a timeout clause. Both select handlers get that same ObjectRef. Collection ends
 * with Unit once the ObjectRef holds FlowMarkers.DONE. Before each suspension the locals go into
 * the fields below and resumeState records where to continue, so the fields only matter between a
 * suspension and its resume.
 */
package unnamed

import java.util.Objects

class DebouncedFeedCollector(
	val source: ArticleCleanerSource,
	val consumer: SuspendBlockCall,
	continuation: Continuation?,
) : SuspendLambda(3, continuation), ComposableFunction3 {

	/**
	 * The producer coroutine, which is also the channel every select reads from.
	 */
	var sharedJob: ValueChannel? = null
	/**
	 * Holder of the pending value: null means nothing waits, FlowMarkers.NULL stands for a real
	 * null, and FlowMarkers.DONE ends collection.
	 */
	var pendingValue: ObjectRef? = null
	var debounceTimer: LongRef? = null
	/**
	 * 0 for a fresh start, 1 after an emit suspended, 2 after a select suspended; any other value
	 * is rejected as a resume before invoke.
	 */
	var resumeState: Byte = 0
	var scope: CoroutineScope? = null
	var errorHandler: ValueCollector? = null

	override fun invoke(
		receiver: Any?,
		value: Any?,
		value2: Any?
	): Any? {
		val scope = receiver as CoroutineScope?
		val collector = value as ValueCollector?
		val continuation = value2 as Continuation?
		val lu = DebouncedFeedCollector(source, consumer, continuation)
		lu.scope = scope
		lu.errorHandler = collector
		return lu.invokeSuspend(UnitObject.INSTANCE)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val scope = this.scope
		val collector = this.errorHandler
		val state = this.resumeState
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		val channel: ValueChannel
		val values: ObjectRef

		if (state != 0.toByte()) {
			if (state != 1.toByte()) {
				if (state != 2.toByte()) {
					CoroutinesLog.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				values = this.pendingValue!!
				channel = this.sharedJob!!
				ResultChecks.throwOnFailure(result)
			} else {
				val timeout = this.debounceTimer
				values = this.pendingValue!!
				channel = this.sharedJob!!
				ResultChecks.throwOnFailure(result)
				// The emit has finished, so the pending value is cleared before the next select
				// and is not emitted twice.
				values.element = null
				val select = SelectBuilder(Objects.requireNonNull(this.callContext))
				if (values.element != null) {
					val delay = timeout!!.element
					val onTimeout = TimeoutBlock(collector, values, null, 4)
					val clause = TimeoutClause(delay)
					val register = TimeoutRegister.INSTANCE
					TypeChecks.checkArity(3, register)
					val process = TimeoutResultProcessor.INSTANCE
					select.register(SelectClauseData(select, clause, register, process, SelectDefaults.DUMMY_RESULT, onTimeout, null), false)
				}
				val receive = channel.onReceiveCatching()
				val onReceive = ReceiveBlock(values, collector, null, 8)
				select.register(SelectClauseData(select, receive.clauseObject as BufferedChannel?, ReceiveCatchingRegister.INSTANCE, ReceiveCatchingResult.INSTANCE, null, onReceive, receive.onCancellation as ComposableFunction3?), false)
				// The scope is dropped once the producer runs, and the timer is not kept because
				// each round makes a new one.
				this.scope = null
				this.errorHandler = collector
				this.sharedJob = channel
				this.pendingValue = values
				this.debounceTimer = null
				this.resumeState = 2
				// If the select's state, read with a volatile load, is already a clause entry,
				// complete is called directly; otherwise selectSuspending is used, and a suspend
				// marker from either ends this call.
				if ((if (UnsafeHolder.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is SelectClauseData) select.complete(this) else select.selectSuspending(this)) === suspended) {
					return suspended
				}
			}
		} else {
			ResultChecks.throwOnFailure(result)

			// The consumer is wrapped as the producer body that fills the channel.
			val upstream = SustentadorPredeterminado(consumer, null, 3)

			val buffer = ComposableLambda.create(0, 4, BufferOverflow.SUSPEND)
			val producerContext = UiUtils2.newCoroutineContext(scope, EmptyContext.INSTANCE)

			val launch = CoroutineScopeImpl(producerContext, buffer)

			// Starts the producer with CoroutineStart.DEFAULT; from here launch serves as the
			// channel read by every select.
			launch.start(CoroutineStart.DEFAULT, launch, upstream)

			values = ObjectRef()
			channel = launch
		}

		do {
			val current = values.element
			if (current === FlowMarkers.DONE) {
				return UnitObject.INSTANCE
			}
			// A new timer each round; it stays 0 while nothing is pending, and then only the
			// receive clause is registered.
			val timeout = LongRef()
			if (current != null) {
				val nullMarker = FlowMarkers.NULL
				// Debounce window in milliseconds
				timeout.element = 1000L
				val delay = timeout.element
				// A negative window fails the collection; a zero window emits the pending value at
				// once instead of waiting.
				if (delay < 0L) {
					CoroutinesLog.illegalArgument("Debounce timeout should not be negative")
					return null
				}
				if (delay == 0L) {
					var value = values.element
					if (value === nullMarker) {
						value = null
					}
					this.scope = null
					this.errorHandler = collector
					this.sharedJob = channel
					this.pendingValue = values
					this.debounceTimer = timeout
					this.resumeState = 1
					// If emit suspends, the loop exits and the call returns the suspend marker;
					// the resume enters state 1 with these fields.
					if (collector!!.emit(value, this) === suspended) {
						break
					}
					values.element = null
				}
			}
			// With a value pending, the timeout races the next receive. Every round registers a
			// fresh clause with the full window, so a receive that wins starts the wait again:
			// values at 0 ms and 600 ms lead to a new 1000 ms window that begins at 600 ms.
			val select = SelectBuilder(Objects.requireNonNull(this.callContext))
			if (values.element != null) {
				val delay = timeout.element
				val onTimeout = TimeoutBlock(collector, values, null, 4)
				val clause = TimeoutClause(delay)
				val register = TimeoutRegister.INSTANCE
				TypeChecks.checkArity(3, register)
				val process = TimeoutResultProcessor.INSTANCE
				select.register(SelectClauseData(select, clause, register, process, SelectDefaults.DUMMY_RESULT, onTimeout, null), false)
			}
			val receive = channel.onReceiveCatching()
			val onReceive = ReceiveBlock(values, collector, null, 8)
			select.register(SelectClauseData(select, receive.clauseObject as BufferedChannel?, ReceiveCatchingRegister.INSTANCE, ReceiveCatchingResult.INSTANCE, null, onReceive, receive.onCancellation as ComposableFunction3?), false)
			this.scope = null
			this.errorHandler = collector
			this.sharedJob = channel
			this.pendingValue = values
			this.debounceTimer = null
			this.resumeState = 2
		} while ((if (UnsafeHolder.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is SelectClauseData) select.complete(this) else select.selectSuspending(this)) !== suspended)
		return suspended
	}
}
