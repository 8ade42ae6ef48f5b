// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * One suspend-lambda class whose kind picks the body: 0 runs an ItemQuery on a holder's dao, 1
 * runs an owner's action in the given scope, 2 animates an owner's animation toward
 * PackedOffset(delay), and any other kind runs an EntryQuery. receiver and payload hold different
 * types per kind and are cast back in create and invokeSuspend.
 */
class PrefetchContinuation(
    var receiver: Any?,
    val delay: Long,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * False on first entry and set before the suspending call, so a resume only unwraps the
     * result.
     */
    var resumed: Boolean = false

    /**
     * In kind 0, receiver is the holder and payload the key.
     */
    constructor(holder: ArticleExtractorHolder, key: String, delay: Long, completion: Continuation<Any?>?) :
        this(holder, delay, key, completion, 0)

    /**
     * In kind 1, receiver starts null and is set to the invoke argument by create.
     */
    constructor(owner: ActionOwner, delay: Long, completion: Continuation<Any?>?) :
        this(null, delay, owner, completion, 1)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = when (kind) {
            0.toByte() -> PrefetchContinuation(receiver as ArticleExtractorHolder, payload as String, delay, completion as Continuation<Any?>)
            1.toByte() -> {
                val created = PrefetchContinuation(payload as ActionOwner, delay, completion as Continuation<Any?>)
                created.receiver = value
                created
            }
            // Kinds other than 0, 1 and 2 are copied as kind 3.
            2.toByte() -> PrefetchContinuation(receiver, delay, payload, completion as Continuation<Any?>, 2)
            else -> PrefetchContinuation(receiver, delay, payload, completion as Continuation<Any?>, 3)
        }
        return next as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0.toByte() -> {
                if (resumed) {
                    // Unlike the other kinds, kind 0 returns the query's value as the lambda's
                    // result, and it returns DbCalls.perform directly, suspension marker included.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val dao = (receiver as ArticleExtractorHolder).dao
                resumed = true
                return DbCalls.perform(this, dao.database, true, false, ItemQuery(payload as String, delay, dao, 15))
            }

            1.toByte() -> {
                // The scope is read before receiver is cleared, so the action still gets it while
                // this instance stops holding it.
                val scope = receiver as CoroutineScope?
                if (resumed) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val action = (payload as ActionOwner).action
                val argument = TimeValue(delay)
                receiver = null
                resumed = true
                if (action.run(scope, argument, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            2.toByte() -> {
                val specOwner = payload as AnimationSpecOwner
                val owner = receiver as AnimationOwner
                val outcome: Any?
                if (resumed) {
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animation = owner.animation
                    // Here delay is wrapped as a PackedOffset target, not used as a duration.
                    val target = PackedOffset(delay)
                    val spec = specOwner.spec
                    resumed = true
                    outcome = OffsetAnimation.animateTo(animation, target, spec, null, null, this, 12)
                    if (outcome == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val endReason = (outcome as AnimationOutcome).endReason
                return Unit
            }

            else -> {
                if (resumed) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val dao = (receiver as EntryOwner).dao
                val key = payload as EntryKey
                resumed = true
                // This has the same shape as kind 0 but uses EntryQuery and discards the result.
                val outcome = DbCalls.perform(this, dao.database, false, true, EntryQuery(dao, key, delay))
                if (outcome == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as PrefetchContinuation).invokeSuspend(Result.success(Unit))
}
