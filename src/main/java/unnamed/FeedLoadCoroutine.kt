/*
 * Loads articles as a two-argument suspend lambda. Feed id -1 runs the DaoBlock query with the
 * limit and returns its list as is. Any other id runs FeedQueryBlock for that feed and turns its
 * single FeedRecord into a one-element list, or an empty list when none is found. label records
 * which query a resume belongs to.
 */
package unnamed

class FeedLoadCoroutine(
	val feedId: Long,
	val source: FeedQuery,
	val limit: Long,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2Call {
	var label: Byte = 0

	/**
	 * Each invocation gets a new instance carrying the same feed id, query source and limit.
	 */
	override fun create(
		continuation: Continuation?,
		value: Any?
	): Continuation {
		val source = this.source
		val limit = this.limit
		return FeedLoadCoroutine(feedId, source, limit, continuation)
	}

	override fun invoke(
		receiver: Any?,
		value: Any?
	): Any? {
		val scope = receiver as CoroutineScope?
		return (create(value as Continuation?, scope) as FeedLoadCoroutine).invokeSuspend(UnitObject.INSTANCE)
	}

	override fun invokeSuspend(result: Any?): Any? {
		var outcome = result
		val label = this.label
		if (label == 0.toByte()) {
			ResultChecks.throwOnFailure(outcome)
			val feedId = this.feedId
			val dao = source.articleDao
			val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
			// -1 stands for all feeds combined
			if (feedId == -1L) {
				this.label = 1
				outcome = DbUtil.performSuspending(this, dao.database, true, false, DaoBlock(limit, dao, 1))
				if (outcome === suspended) {
					return suspended
				}
				return outcome as List<*>?
			}
			this.label = 2
			outcome = DbUtil.performSuspending(this, dao.database, true, false, FeedQueryBlock(feedId, limit, dao))
			if (outcome === suspended) {
				return suspended
			}
		} else {
			if (label == 1.toByte()) {
				ResultChecks.throwOnFailure(outcome)
				return outcome as List<*>?
			}
			if (label != 2.toByte()) {
				CoroutinesLog.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			ResultChecks.throwOnFailure(outcome)
		}
		// Reached after the single-feed query, whether or not it suspended.
		val feed = outcome as FeedRecord?
		if (feed != null) {
			return ListUtils.listOf(feed)
		}
		return EmptyList.INSTANCE
	}
}
