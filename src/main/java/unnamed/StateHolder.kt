package unnamed

/** The value a ContentUriLoader works with, read when its load starts. */
class StateHolder(@JvmField var value: Any?)
