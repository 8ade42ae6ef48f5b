/*
 * Runs one of two query blocks against the database of owner.feedDao as a resumable suspend step.
 * x casts its two arguments, builds a fresh copy through f and calls n on that copy. When kind is
 * 0, n runs FeedQueryBlock with kind 2; any other kind runs WorkerBlock. f keeps 0 as 0 and turns
 * every other kind into 1. The started flag splits n into a first entry that starts the query
 * through z20.D and a later entry that returns the value it is resumed with.
 */
package unnamed

class CoroutineBlock(
    val owner: FeedRepository2,
    dt: dt0?,
    val kind: Byte
) : ux5(2, dt), p02 {
    /**
     * Set on the first n call before z20.D runs, so a resumed call takes the else branch instead
     * of starting the query again.
     */
    var started: Boolean = false

    override fun f(dt: dt0, o: Any?): dt0 =
        when (kind) {
            0.toByte() -> CoroutineBlock(owner, dt, 0)
            else -> CoroutineBlock(owner, dt, 1)
        }

    override fun x(
        o: Any?,
        o1: Any?
    ): Any? {
        val a = vh6.a
        val fv = o as fv0
        val dt = o1 as dt0
        return when (kind) {
            0.toByte() -> (f(dt, fv) as CoroutineBlock).n(a)
            else -> (f(dt, fv) as CoroutineBlock).n(a)
        }
    }

    // kind chooses which query block is run against the database.
    override fun n(o: Any?): Any? {
        val gv = gv0.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                when (started) {
                    false -> {
                        di1.P(o)
                        started = !started
                        val d = owner.feedDao
                        // If z20.D returns COROUTINE_SUSPENDED, n hands that marker back; the next
                        // n call then finds started true and returns the resumed value o.
                        return z20.D(
                            this@CoroutineBlock,
                            d.db,
                            true,
                            false,
                            FeedQueryBlock(d, 2.toByte())
                        ).let {
                            if (it === gv) {
                                gv
                            } else it
                        }


                    }

                    else -> {
                        di1.P(o)
                        return o

                    }
                }
            }

            else -> {
                when (started) {
                    false -> {
                        di1.P(o)
                        started = !started
                        val d = owner.feedDao
                        return z20.D(
                            this@CoroutineBlock,
                            d.db,
                            true,
                            false,
                            WorkerBlock(d)
                        ).let {
                            if (it === gv) {
                                gv
                            } else it
                        }


                    }

                    else -> {
                        di1.P(o)
                        return o

                    }
                }
            }
        }
    }
}
