package unnamed

import kotlin.coroutines.Continuation

/** The child block of an outline that has no children (a feed): writes nothing. */
@Suppress("UNUSED_PARAMETER")
class EmptyBodyLambda(arity: Int, completion: Continuation<*>?, val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
