package unnamed

/** A raw result (see [RawResults]) as a kotlin.Result object, as generic Kotlin code holds it. */
fun boxResult(raw: Any?): Any = runCatching {
    ResultChecks.throwOnFailure(raw)
    raw
}
