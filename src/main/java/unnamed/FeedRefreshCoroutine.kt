/*
 * Runs a feed refresh as a three-argument suspend lambda that takes an article, a string and a
 * continuation. Each invoke makes a new instance with the same variant, stores the two arguments
 * and starts it. The first run hands a FeedRefreshBlock to withContext, and a resume only rethrows
 * a failure. The two variant branches differ only in the variant given to FeedRefreshBlock.
 */
@file:Suppress("UNCHECKED_CAST")
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

class FeedRefreshCoroutine(
	val appContext: Context,
	continuation: Continuation<*>?,
	val variant: Byte,
) : SuspendLambda(3, continuation as Continuation<Any?>?), Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Set just before withContext, so a later invokeSuspend is taken as a resume.
	 */
	var started = false
	var feed: Article? = null
	var title: String? = null

	override fun invoke(receiver: Any?, value: Any?, value2: Any?): Any? {
		val variant = this.variant
		val unit = Unit
		val context = this.appContext
		val article = receiver as Article?
		val feedId = value as String?
		val continuation = value2 as Continuation<*>?

		when (variant) {
			0.toByte() -> {
				val job = FeedRefreshCoroutine(context, continuation, 0)
				job.feed = article
				job.title = feedId
				// Started with a successful Unit result, as there is no earlier step.
				return job.invokeSuspend(Result.success(unit))
			}

			else -> {
				val job = FeedRefreshCoroutine(context, continuation, 1)
				job.feed = article
				job.title = feedId
				return job.invokeSuspend(Result.success(unit))
			}
		}
	}

	override fun invokeSuspend(result: Result<Any?>): Any? {
		val variant = this.variant
		var outcome: Any? = Unit
		val suspended = COROUTINE_SUSPENDED
		val feed = feed
		val title = title

		when (variant) {
			0.toByte() -> {
				val started = this.started
				if (started) {
					if (started) {
						result.getOrThrow()
					} else {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
				} else {
					result.getOrThrow()
					val io = Dispatchers.IO
					// The refresh itself runs on the IO dispatcher
					val block = FeedRefreshBlock(feed, appContext, title, null, 0)
					// Cleared before the switch: the block already holds them and this instance
					// does not read them again.
					this.feed = null
					this.title = null
					this.started = true
					// The block's value is dropped; the coroutine returns Unit unless withContext
					// suspends.
					if (Builders.withContext(io, block, this) === suspended) {
						outcome = suspended
					}
				}
				return outcome
			}

			else -> {
				val started = this.started
				if (started) {
					if (started) {
						result.getOrThrow()
					} else {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
				} else {
					result.getOrThrow()
					val io = Dispatchers.IO
					val block = FeedRefreshBlock(feed, appContext, title, null, 1)
					this.feed = null
					this.title = null
					this.started = true
					if (Builders.withContext(io, block, this) === suspended) {
						outcome = suspended
					}
				}
				return outcome
			}
		}
	}
}
