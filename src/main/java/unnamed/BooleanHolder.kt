package unnamed

/** A flag that a sync body sets for the worker that started it. */
class BooleanHolder(@JvmField var value: Boolean = false)
