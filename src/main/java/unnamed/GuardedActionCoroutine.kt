/*
 * Runs block inside a transaction of the FontFetchJob received as the lambda's argument and
 * returns the block's result. It asks inTransaction before and after the transaction. It syncs the
 * database's invalidation tracker beforehand and calls refreshAsync afterwards, each only when no
 * transaction is open. The transaction itself is started through withTransaction with the
 * IMMEDIATE type. Each step that may suspend saves what it needs in lock and startMode and sets
 * state, and a resume skips the finished steps through the labelled blocks. The two mode branches
 * match except for the mode given to TransactionBlock.
 */
package unnamed

class GuardedActionCoroutine(
	val database: AppDatabase,
	continuation: Continuation?,
	val block: BodyParser,
	val mode: Byte,
) : SuspendLambda(2, continuation), Function2Call {

	/**
	 * Transaction type kept across the first two suspensions; cleared once withTransaction has
	 * been called with it.
	 */
	var startMode: TransactionType? = null
	/**
	 * Resume point: 1 after the first inTransaction, 2 after the tracker sync, 3 after
	 * withTransaction, 4 after the second inTransaction; 5 returns the result as is, and anything
	 * else is rejected.
	 */
	var state: Byte = 0
	/**
	 * Holds the transactor until the transaction has run, then the block's result, so that result
	 * can be returned after the second check resumes.
	 */
	var lock: Any? = null

	override fun create(
		continuation: Continuation?,
		value: Any?
	): Continuation {
		// Each invocation gets a new instance, with its argument, the transactor, stored in lock.
		when (mode) {
			0.toByte() -> {
				val block = this.block
				val lw = GuardedActionCoroutine(database, continuation, block, 0)
				lw.lock = value
				return lw
			}

			else -> {
				val block = this.block
				val lw = GuardedActionCoroutine(database, continuation, block, 1)
				lw.lock = value
				return lw
			}
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		var outcome: Any? = result
		val mode = this.mode
		// Used on a fresh start; a resume in state 1 or 2 restores it from startMode.
		var transactionType: TransactionType? = TransactionType.IMMEDIATE
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		val database = this.database
		val block = this.block

		when (mode) {
			0.toByte() -> {
				val state = this.state
				var value: Any? = null
				lateinit var transactor: FontFetchJob
				// Each labelled do-while(false) block runs once, and breaking out of one skips the
				// steps a resumed state already finished. State 4 lands at the refresh check,
				// state 3 just after withTransaction, state 2 at the transaction and state 1 at
				// the sync check.
				checked@ do {
					transacted@ do {
						prepared@ do {
							if (state != 0.toByte()) {
								if (state != 1.toByte()) {
									if (state != 2.toByte()) {
										if (state != 3.toByte()) {
											if (state != 4.toByte()) {
												if (state == 5.toByte()) {
													ResultChecks.throwOnFailure(outcome)
													return outcome
												}
												CoroutinesLog.illegalState("call to 'resume' before 'invoke' with coroutine")
												outcome = null
												return outcome
											}
											value = this.lock
											ResultChecks.throwOnFailure(outcome)
											break@checked
										}
										transactor = this.lock as FontFetchJob
										ResultChecks.throwOnFailure(outcome)
										break@transacted
									}
									transactionType = startMode
									transactor = this.lock as FontFetchJob
									ResultChecks.throwOnFailure(outcome)
									break@prepared
								}
								transactionType = startMode
								transactor = this.lock as FontFetchJob
								ResultChecks.throwOnFailure(outcome)
							} else {
								ResultChecks.throwOnFailure(outcome)
								transactor = this.lock as FontFetchJob
								this.lock = transactor
								startMode = transactionType
								this.state = 1
								val inTransaction: Any? = transactor.inTransaction(this)
								if (inTransaction === suspended) {
									return suspended
								}
								outcome = inTransaction
							}
							// Outside a transaction the invalidation tracker is synced first
							if (!(outcome as Boolean)) {
								val tracker = database.getInvalidationTracker()
								this.lock = transactor
								startMode = transactionType
								this.state = 2
								if (tracker.sync(this) === suspended) {
									return suspended
								}
							}
						} while (false)
						val action = TransactionBlock(null, block, 0)
						this.lock = transactor
						startMode = null
						this.state = 3
						// withTransaction hands back the block's result, or the suspend marker.
						outcome = transactor.withTransaction(transactionType, action, this)
						if (outcome === suspended) {
							return suspended
						}
					} while (false)
					this.lock = outcome
					this.state = 4
					val inTransaction: Any? = transactor.inTransaction(this)
					if (inTransaction === suspended) {
						return suspended
					}
					value = outcome
					outcome = inTransaction
				} while (false)
				// refreshAsync is a plain call, so this coroutine does not wait on it before
				// returning the result.
				if (!(outcome as Boolean)) {
					database.getInvalidationTracker().refreshAsync()
				}
				outcome = value
				return outcome
			}

			else -> {
				// Same steps as mode 0; only TransactionBlock receives mode 1 instead.
				val state = this.state
				var value: Any? = null
				lateinit var transactor: FontFetchJob
				checked@ do {
					transacted@ do {
						prepared@ do {
							if (state != 0.toByte()) {
								if (state != 1.toByte()) {
									if (state != 2.toByte()) {
										if (state != 3.toByte()) {
											if (state != 4.toByte()) {
												if (state == 5.toByte()) {
													ResultChecks.throwOnFailure(outcome)
													return outcome
												}
												CoroutinesLog.illegalState("call to 'resume' before 'invoke' with coroutine")
												outcome = null
												return outcome
											}
											value = this.lock
											ResultChecks.throwOnFailure(outcome)
											break@checked
										}
										transactor = this.lock as FontFetchJob
										ResultChecks.throwOnFailure(outcome)
										break@transacted
									}
									transactionType = startMode
									transactor = this.lock as FontFetchJob
									ResultChecks.throwOnFailure(outcome)
									break@prepared
								}
								transactionType = startMode
								transactor = this.lock as FontFetchJob
								ResultChecks.throwOnFailure(outcome)
							} else {
								ResultChecks.throwOnFailure(outcome)
								transactor = this.lock as FontFetchJob
								this.lock = transactor
								startMode = transactionType
								this.state = 1
								val inTransaction: Any? = transactor.inTransaction(this)
								if (inTransaction === suspended) {
									return suspended
								}
								outcome = inTransaction
							}
							if (!(outcome as Boolean)) {
								val tracker = database.getInvalidationTracker()
								this.lock = transactor
								startMode = transactionType
								this.state = 2
								if (tracker.sync(this) === suspended) {
									return suspended
								}
							}
						} while (false)
						val action = TransactionBlock(null, block, 1)
						this.lock = transactor
						startMode = null
						this.state = 3
						outcome = transactor.withTransaction(transactionType, action, this)
						if (outcome === suspended) {
							return suspended
						}
					} while (false)
					this.lock = outcome
					this.state = 4
					val inTransaction: Any? = transactor.inTransaction(this)
					if (inTransaction === suspended) {
						return suspended
					}
					value = outcome
					outcome = inTransaction
				} while (false)
				if (!(outcome as Boolean)) {
					database.getInvalidationTracker().refreshAsync()
				}
				outcome = value
				return outcome
			}
		}
	}

	override fun invoke(
		receiver: Any?,
		value: Any?
	): Any? {
		val mode = this.mode
		val unit = UnitObject.INSTANCE
		// The receiver is cast to FontFetchJob; any other non-null type throws ClassCastException.
		val transactor = receiver as FontFetchJob?
		val continuation = value as Continuation?
		when (mode) {
			0.toByte() -> return (create(continuation, transactor) as GuardedActionCoroutine).invokeSuspend(unit)
			else -> return (create(continuation, transactor) as GuardedActionCoroutine).invokeSuspend(unit)
		}
	}
}
