// Library parts of UiUtils2.kt (kotlinx-serialization's AbstractDecoder, colour-science constants,
// coroutine and reflection internals): no app code reaches them. Moved here unchanged and kept OUT of
// the build; the app's settings rows stay in UiUtils2.kt.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import org.json.JSONObject
import sun.misc.Unsafe
import java.util.ArrayList
import java.util.HashMap

/**
 * Decoder base whose primitive reads all fail with [decodeValue]; it also hosts
 * shared static helpers for composables, colours, coroutines and reflection.
 */
abstract class UiUtils2 : Decoder, CompositeDecoder {

    /**
     * Each element-level read ignores the descriptor and index and delegates to its matching
     * primitive read, so subclasses need only override the primitive form. This one forwards to
     * decodeChar, which throws through decodeValue unless overridden.
     */
    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char {
        return decodeChar()
    }

    /**
     * Every primitive read in this class returns decodeValue(), which never returns normally, so a
     * subclass must override each primitive it supports; any it leaves alone fails with a
     * SerializationException.
     */
    override fun decodeShort(): Short = decodeValue()

    override fun decodeFloat(): Float = decodeValue()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeDouble(): Double = decodeValue()

    /**
     * Typed as Nothing so it can stand in for any primitive return type. The message names the
     * runtime class, so a failing read shows which decoder subclass lacked the override.
     */
    open fun decodeValue(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Resolves the element's own descriptor by index before calling decodeInline. With the default
     * decodeInline below, the result is this same decoder.
     */
    override fun decodeInlineElement(descriptor: GeneratedSerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeBoolean(): Boolean = decodeValue()

    override fun decodeChar(): Char = decodeValue()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeByteElement(descriptor: GeneratedSerialDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun decodeInt(): Int = decodeValue()

    override fun decodeShortElement(descriptor: GeneratedSerialDescriptor, index: Int): Short {
        return decodeShort()
    }

    /**
     * Nothing is cleaned up at the end of a structure, because beginStructure hands back this same
     * object and no per-structure state is kept.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Returns this decoder unchanged, so inline values are read through the same primitive methods
     * as ordinary ones.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * The index and previousValue are ignored; the value is always decoded fresh through
     * decodeSerializableValue.
     */
    override fun decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<*>,
        previousValue: Any?
    ): Any? = decodeSerializableValue(deserializer)

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeString(): String = decodeValue()

    /**
     * The same object serves as both the Decoder and the CompositeDecoder, so nested structures
     * share one decoder instance.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeEnum(descriptor: SerialDescriptor): Int = decodeValue()

    override fun decodeLong(): Long = decodeValue()

    /**
     * Always true here, so unless a subclass overrides it, nullable elements are always read as
     * present values.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    override fun decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<*>,
        previousValue: Any?
    ): Any? {
        // The null shortcut needs both a non-nullable deserializer and a false not-null mark. With
        // the default decodeNotNullMark the condition is never met, so the deserializer always
        // runs.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeByte(): Byte = decodeValue()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
        return decodeDouble()
    }

    companion object {
        /**
         * Four vectors filled with positive infinity and four with negative infinity, one per
         * arity, shared as static fields.
         */
        @JvmField
        val posInfinityVec1 = Vec1(Float.POSITIVE_INFINITY)

        @JvmField
        val posInfinityVec2 = Vec2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val posInfinityVec3 = Vec3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        val posInfinityVec4 = Vec4(
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
        )

        @JvmField
        val negInfinityVec1 = Vec1(Float.NEGATIVE_INFINITY)

        @JvmField
        val negInfinityVec2 = Vec2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val negInfinityVec3 = Vec3(
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

        @JvmField
        val negInfinityVec4 = Vec4(
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

        /**
         * Bradford cone-response matrix, with its inverse just below; both are row-major 3x3
         * arrays of Float.
         */
        @JvmField
        val bradfordMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        // Bradford inverse matrix
        @JvmField
        val bradfordInverseMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * D65 reference white scaled so that Y equals 100. The L* converters multiply their
         * normalised X, Y and Z by these three values.
         */
        @JvmField
        val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Row-major sRGB-to-XYZ matrix. Its middle row gives the luminance weights for linear R, G
         * and B.
         */
        @JvmField
        val srgbToXyzMatrix = arrayOf(
            doubleArrayOf(0.41233895, 0.35762064, 0.18051042),
            doubleArrayOf(0.2126, 0.7152, 0.0722),
            doubleArrayOf(0.01932141, 0.11916382, 0.95034478)
        )

        // Matrix for XYZ to sRGB
        @JvmField
        val xyzToSrgbMatrix = arrayOf(
            doubleArrayOf(3.2413774792388685, -1.5376652402851851, -0.49885366846268053),
            doubleArrayOf(-0.9691452513005321, 1.8758853451067872, 0.04156585616912061),
            doubleArrayOf(0.05562093689691305, -0.20395524564742123, 1.0571799111220335)
        )


        /**
         * Shared sentinel instance, created once and exposed as a static field.
         */
        @JvmField
        val noOwner = ComposableAlias("NO_OWNER", 18.toByte())

        /**
         * One shared empty serializer array, so callers needing an empty array do not allocate a
         * new one each time.
         */
        @JvmField
        val emptyArray: Array<KSerializer<*>> = arrayOf()

        @JvmField
        val composerEmpty = ComposerEmpty()

        /**
         * Always throws. Index 4 reports a null return value from substituteTypeParameters as an
         * IllegalStateException. Every other index reports a null argument as an
         * IllegalArgumentException, naming the parameter chosen by the when below.
         */
        @JvmStatic
        fun reportNull(argumentIndex: Int): Nothing {
            // Index 4 takes the two-placeholder return-value message; every other index takes the
            // three-placeholder argument message, and the args array is sized to match.
            val format = if (argumentIndex != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (argumentIndex != 4) 3 else 2)
            // Indices 1 to 3 come from substituteTypeParameters and 6 to 8 from
            // trySubstituteTypeParameters, but both groups name the same parameters. Any index not
            // listed, such as 0 or 5, names typeParameters. Example: index 7 gives "Argument for
            // @NotNull parameter 'newContainingDeclaration' of
            // kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor.substituteTypeParameters
            // must not be null".
            when (argumentIndex) {
                1, 6 -> args[0] = "originalSubstitution"
                2, 7 -> args[0] = "newContainingDeclaration"
                3, 8 -> args[0] = "result"
                4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> args[0] = "typeParameters"
            }
            if (argumentIndex != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (argumentIndex != 4) {
                args[2] = "substituteTypeParameters"
            }
            val message = String.format(format, *args)
            throw if (argumentIndex != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Wraps the threshold in a ComposableFunction that uses the shared float converter from
         * ColorSchemeSlot, along with fixed tuning values.
         */
        @JvmStatic
        fun floatAnimatable(lightThreshold: Float): ComposableFunction =
            ComposableFunction(lightThreshold, ColorSchemeSlot.floatConverter, 0.01f, 8)

        @JvmStatic
        fun setterArgument(
            target: SetterTarget,
            serializer: KSerializer<*>
        ): SetterArgument = SetterArgument(target, serializer)

        /**
         * Folds years into months and the time fields into one nanosecond count. Days are kept
         * apart, and periodOf then picks the representation.
         */
        @JvmStatic
        fun buildPeriod(
            years: Int,
            months: Int,
            days: Int,
            hours: Int,
            minutes: Int,
            seconds: Int,
            nanoseconds: Long
        ): DurationPart {
            // The month total is computed in Long, so years * 12 cannot overflow Int here. The
            // check below then requires the total in whole years to fit an Int.
            val totalMonths = years * 12L + months
            val totalYears = totalMonths / 12L
            if (-2147483648L <= totalYears && totalYears <= 2147483647L) {
                // Whole seconds from the nanoseconds argument are added to the seconds built from
                // hours, minutes and seconds. The nanosecond remainder is handled separately
                // below.
                var totalSeconds = nanoseconds / 1000000000L + (hours * 60L + minutes) * 60L + seconds
                val totalNanoseconds = try {
                    // Kotlin's % keeps the sign of the dividend, so a negative nanoseconds
                    // argument leaves a negative remainder. Example: seconds = 2 and nanoseconds =
                    // -1 give totalSeconds 2 and remainder -1. The branch below turns this into 1
                    // second plus 999999999 nanoseconds, which still totals 1999999999.
                    var nanosOfSecond = nanoseconds % 1000000000L
                    // Keep seconds and nanoseconds on the same side of zero
                    if (totalSeconds > 0L && nanosOfSecond < 0L) {
                        totalSeconds += -1L
                        nanosOfSecond += 1000000000L
                    } else if (totalSeconds < 0L && nanosOfSecond > 0L) {
                        totalSeconds += 1L
                        nanosOfSecond -= 1000000000L
                    }
                    // multiplyExact and addExact throw ArithmeticException on Long overflow. The
                    // catch turns that into an IllegalArgumentException that lists the inputs.
                    Math.addExact(Math.multiplyExact(totalSeconds, 1000000000L), nanosOfSecond)
                } catch (e: ArithmeticException) {
                    throw IllegalArgumentException(
                        "The total number of nanoseconds in $hours hours, $minutes minutes, $seconds seconds, and " +
                                "$nanoseconds nanoseconds overflows a Long"
                    )
                }
                // days passes through untouched; only months and nanoseconds are combined.
                return periodOf(days, totalMonths, totalNanoseconds)
            }
            throw IllegalArgumentException("The total number of years in $years years and $months months overflows an Int")
        }

        /**
         * Shortcut for a period made only of days. All other fields are zero, so periodOf returns
         * the seconds-only form.
         */
        @JvmStatic
        fun periodOfDays(days: Int): DurationPart {
            return buildPeriod(0, 0, days, 0, 0, 0, 0L)
        }

        /**
         * An alpha of exactly 1.0 returns the modifier unchanged, so no graphics layer is added.
         * Any other value, including values above 1 or below 0, is passed to graphicsLayer as its
         * alpha argument, together with fixed defaults for the other arguments.
         */
        @JvmStatic
        fun alpha(modifier: Modifier, alpha: Float): Modifier {
            if (alpha == 1.0f) {
                return modifier
            }
            return SharedInternals.graphicsLayer(modifier, 0.0f, 0.0f, alpha, 0.0f, null, true, 1044475)
        }

        /** Converts an L* value to an opaque ARGB colour. */
        @JvmStatic
        fun argbFromLstar(d: Double): Int {
            val d1 = (d + 16.0) / 116.0
            // Y takes the cube when L* is above 8, and otherwise the linear segment L* divided by
            // the CIE kappa constant.
            val d2 =
                if (d > 8.0) d1 * d1 * d1
                else d / 903.2962962962963
            val d3 = d1 * d1 * d1
            // X and Z choose between the same two branches by comparing the cube against the CIE
            // epsilon constant instead of comparing L* against 8.
            val aboveEpsilon = d3 > 0.008856451679035631
            val d4 =
                if (aboveEpsilon) d3
                else d / 903.2962962962963
            val d5 =
                if (!aboveEpsilon) d / 903.2962962962963
                else d3
            val whitePoint = whitePointD65
            val d6 = d4 * whitePoint[0]
            val d7 = d2 * whitePoint[1]
            val d8 = d5 * whitePoint[2]
            val matrix = xyzToSrgbMatrix
            val x = matrix[0][2] * d8 + (matrix[0][1] * d7 + matrix[0][0] * d6)
            val x1 = matrix[1][2] * d8 + (matrix[1][1] * d7 + matrix[1][0] * d6)
            val x2 = matrix[2][2] * d8 + (matrix[2][1] * d7 + matrix[2][0] * d6)
            // Each channel is clamped to 0..255 by delinearized and masked to one byte, then
            // shifted into R, G and B. OR-ing in -0x1000000 sets alpha to 0xFF.
            return ((delinearized(x) and 0xFF) shl 16) or -0x1000000 or ((delinearized(x1) and 0xFF) shl 8) or
                    (delinearized(x2) and 0xFF)
        }

        /**
         * Chooses the nanosecond-bearing type only when there is a non-zero nanosecond part; a
         * zero total gives the seconds-only type.
         */
        @JvmStatic
        fun periodOf(
            days: Int,
            totalMonths: Long,
            totalNanoseconds: Long
        ): DurationPart =
            if (totalNanoseconds != 0L) DurationPartNanos(days, totalMonths, totalNanoseconds)
            else DurationPartSeconds(days, totalMonths)

        // Gamma-encodes a linear component (0..100) and clamps it to 0..255
        @JvmStatic
        fun delinearized(i: Double): Int {
            // Input is on a 0..100 scale. Values at or below 0.0031308 use the linear 12.92
            // segment; larger values use the 1/2.4 power curve. Example: 18.42 becomes 0.1842,
            // then 0.4942 after the power, 0.4664 after the scale and offset, and about 119 after
            // multiplying by 255. An input of 100 gives exactly 255.
            val normalized = i / 100.0
            val value = Math.round(
                (if (normalized <= 0.0031308) normalized * 12.92
                else Math.pow(normalized, 0.4166666666666667) * 1.055 - 0.055) * 255.0
            ).toInt()
            // Negative or over-range linear inputs, which the matrix product can produce for
            // out-of-gamut colours, are clamped to the byte range.
            if (value < 0) {
                return 0
            }
            if (value > 255) {
                return 255
            }
            return value
        }

        /**
         * Each of these modifier helpers appends one node that wraps the callback, after the
         * existing modifier chain.
         */
        @JvmStatic
        fun onFocusChanged(modifier: Modifier, onChanged: Callback1): Modifier =
            modifier.then(OnFocusChangedNode(onChanged))

        @JvmStatic
        fun onPointerEvent(modifier: Modifier, onEvent: Callback1): Modifier =
            modifier.then(OnPointerEventNode(onEvent))

        @JvmStatic
        fun onKeyEvent(modifier: Modifier, onEvent: Callback1): Modifier =
            modifier.then(OnKeyEventNode(onEvent))

        /**
         * Each context is first folded with a Boolean seed of false to learn whether it has
         * elements that need special handling. When neither does, a plain plus is enough.
         * Otherwise the original is rebuilt by folding into an empty context, and the appended
         * context is folded too if it needs it, before the two are joined. isNewCoroutine does not
         * affect the result.
         */
        @JvmStatic
        fun foldCopies(
            originalContext: CoroutineContext,
            appendContext: CoroutineContext,
            isNewCoroutine: Boolean
        ): CoroutineContext {
            val noCopyableElements = false
            val hasElementsLeft = originalContext.fold(ContextFoldLambda(14.toByte()), noCopyableElements) as Boolean
            val hasElementsRight = appendContext.fold(ContextFoldLambda(14.toByte()), noCopyableElements) as Boolean
            // Fast path: if neither side needs handling, plus simply merges the two contexts.
            if (!hasElementsLeft && !hasElementsRight) {
                return originalContext.plus(appendContext)
            }
            val copyOperation = ContextFoldLambda(15.toByte())
            val emptyContext = EmptyCoroutineContext.INSTANCE
            return (originalContext.fold(copyOperation, emptyContext) as CoroutineContext).plus(
                (if (hasElementsRight) appendContext.fold(ContextFoldLambda(16.toByte()), emptyContext)
                else appendContext) as CoroutineContext
            )
        }


        /**
         * Delegates to the shared DrawableManager instance. A null result is passed back to the
         * caller as is.
         */
        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, resId)
        }

        /**
         * A serializer whose descriptor is already nullable is returned as is, so repeated calls
         * do not stack wrappers.
         */
        @JvmStatic
        fun nullable(serializer: KSerializer<*>): KSerializer<*> {
            if (serializer.descriptor.isNullable) {
                return serializer
            }
            return NullableSerializer(serializer)
        }

        /**
         * Tries to reuse the continuation cached in a reusable dispatched continuation. It claims
         * that field by swapping in the claimed marker. If nothing can be reused, it returns a
         * newly built continuation.
         */
        @JvmStatic
        fun getOrCreateCancellableContinuation(delegate: Continuation): ReusableContinuation {
            // Any other delegate cannot hold a cached continuation, so a new one is built
            // directly.
            if (delegate !is ReusableDispatchedContinuation) {
                return ReusableContinuation(1, delegate)
            }
            val dispatched = delegate
            val claimedMarker = SharedInternals.REUSABLE_CLAIMED
            val offset = ReusableDispatchedContinuation.reusableContinuationOffset
            var unsafe: Unsafe = UnsafeAccess.UNSAFE
            var result: ReusableContinuation? = null
            var claimed: ReusableContinuation? = null
            outer@ while (true) {
                unsafe = UnsafeAccess.UNSAFE
                val state = unsafe.getObjectVolatile(dispatched, offset)
                result = null
                // An empty field is marked as claimed, and the method then falls through to create
                // a new continuation.
                if (state == null) {
                    unsafe.putObjectVolatile(dispatched, offset, claimedMarker)
                    claimed = null
                    break
                }
                if (state is ReusableContinuation) {
                    do {
                        unsafe = UnsafeAccess.UNSAFE
                        // compareAndSwapObject succeeds only if the field still holds the same
                        // cached continuation. On failure it retries while the field is unchanged.
                        // If the field changes, control goes back to the outer loop, which reads
                        // the field again.
                        if (unsafe.compareAndSwapObject(
                                dispatched,
                                ReusableDispatchedContinuation.reusableContinuationOffset,
                                state,
                                claimedMarker
                            )
                        ) {
                            claimed = state
                            break@outer
                        }
                    } while (unsafe.getObjectVolatile(dispatched, offset) === state)
                    continue
                }
                // When the field holds the claimed marker or a Throwable, no branch breaks, so the
                // loop reads the field again until it changes. Any other value throws.
                if (state !== claimedMarker && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            if (claimed != null) {
                val stateOffset = ReusableContinuation.stateOffset
                val state = unsafe.getObjectVolatile(claimed, stateOffset)
                // A completed continuation with a pending idempotent resume cannot be reused
                if (state is CompletedContinuation && state.idempotentResume != null) {
                    claimed.detachChild()
                } else {
                    // Before reuse, the claimed continuation's decision-and-index field is reset
                    // and its state is set back to ACTIVE.
                    unsafe.putIntVolatile(claimed, ReusableContinuation.decisionAndIndexOffset, 536870911)
                    unsafe.putObjectVolatile(claimed, stateOffset, ContinuationStates.ACTIVE)
                    result = claimed
                }
                if (result != null) {
                    return result
                }
            }
            // This point is reached when nothing was cached or when the cached continuation was
            // detached.
            return ReusableContinuation(2, delegate)
        }

        @JvmStatic
        fun onSizeChanged(modifier: Modifier, interactionSource: InteractionSource): Modifier =
            modifier.then(OnSizeChangedNode(interactionSource))

        /** Converts an L* value to an opaque ARGB colour; extremes map to black and white. */
        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            if (lstar < 1.0f) {
                return -16777216
            }
            if (lstar > 99.0f) {
                return -1
            }
            val fy = (lstar + 16.0f) / 116.0f
            val yNormalized = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
            val cubed = fy * fy * fy
            val aboveEpsilon = cubed > 0.008856452f
            // fy * 116 - 16 equals the original lstar, so this linear branch matches the Y branch
            // above.
            val xNormalized = if (aboveEpsilon) cubed else (fy * 116.0f - 16.0f) / 903.2963f
            val zNormalized = if (!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cubed
            val whitePoint = whitePointD65
            return ColorUtils.argbFromXyz(
                xNormalized * whitePoint[0],
                yNormalized * whitePoint[1],
                zNormalized * whitePoint[2]
            )
        }

        /**
         * A detached node is skipped. Otherwise the coordinator required for the node is asked to
         * invalidate its layer.
         */
        @JvmStatic
        fun invalidateLayer(node: DelegatableNode) {
            if ((node as NodeHolder).node.isAttached) {
                Coroutines.requireCoordinator(node, 1).invalidateLayer()
            }
        }

        /**
         * Returns null when the check passes and the check's description when it fails, so a
         * non-null result means failure.
         */
        @JvmStatic
        fun checkDescription(check: Check, functionDescriptor: FunctionDescriptor): String? {
            if (!check.check(functionDescriptor)) {
                return check.description
            }
            return null
        }

        /**
         * True only for a companion object whose outer class id is in
         * CompanionObjectMapping.classIds. A class with no class id passes null to contains.
         */
        @JvmStatic
        fun isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean {
            if (DescriptorUtils.isCompanionObject(classDescriptor)) {
                val classIds = CompanionObjectMapping.classIds
                val classId = DescriptorUtilsKt.getClassId(classDescriptor)
                if (classIds.contains(classId?.outerClassId)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier =
            modifier.then(FocusRequesterElement(requester))

        /**
         * Converts an 8-bit sRGB component to its linear value.
         * @param value The sRGB component (0 to 255).
         * @return The linear value (0.0 to 100.0).
         */
        @JvmStatic
        fun linearized(value: Int): Float {
            // Normalize to 0.0–1.0
            val normalized = value / 255.0f

            val gamma = 2.4000000953674316
            return if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), gamma).toFloat()
            }.times(100f)
        }

        /**
         * Merges the scope's context with the given one through foldCopies. If the result has no
         * continuation interceptor and is not the default dispatcher itself, the default
         * dispatcher is added.
         */
        @JvmStatic
        fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
            val combined = foldCopies(scope.coroutineContext, context, true)
            val defaultDispatcher = DispatcherDefaults.DEFAULT
            return if (combined !== defaultDispatcher && combined.get(InterceptorKeys.CONTINUATION_INTERCEPTOR) == null)
                combined.plus(defaultDispatcher)
            else combined
        }

        /**
         * Both a missing key (opt returns null) and an explicit JSON null give null. Any other
         * value is turned into text, so the number 5 becomes "5".
         */
        @JvmStatic
        fun optStringOrNull(json: JSONObject, key: String): String? {
            val value = json.opt(key)
            if (value != null && value != JSONObject.NULL) {
                return value.toString()
            }
            return null
        }

        /**
         * Uses the holder stored in the map when there is one, and otherwise the local's default
         * holder. Either way the value is read against the same map.
         */
        @JvmStatic
        fun read(map: Density, local: CompositionLocal): Any? {
            val holder = map.get(local)
            return ((holder ?: local.defaultValueHolder()) as ValueHolder).readValue(map)
        }

        @JvmStatic
        fun pointerModifier(
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            reverseDirection: Boolean,
            interactionSource: InteractionSource
        ): Modifier = PointerModifier(state, orientation, enabled, reverseDirection, interactionSource)

        /**
         * The consumed holder is passed to the scroll block run under default mutate priority. Its
         * value after the scroll is turned into the offset that is returned.
         */
        @JvmStatic
        suspend fun scrollBy(logic: ScrollingLogic, delta: Long): OffsetValue {
            val consumed = LongHolder()
            logic.scroll(MutatePriority.Default, ScrollByBlock(logic, delta, consumed, null))
            return OffsetValue(logic.toOffset(consumed.value))
        }

        /**
         * Strict form: null arguments are reported with indices 1 to 3. The tolerant variant is
         * called without a change flag, and a null result from it becomes an AssertionError.
         */
        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<*>,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: ArrayList<Any?>?
        ): TypeSubstitutor {
            if (originalSubstitution == null) {
                reportNull(1)
            }
            if (newContainingDeclaration == null) {
                reportNull(2)
            }
            if (result == null) {
                reportNull(3)
            }
            val substitutor =
                trySubstituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
            if (substitutor == null) {
                throw AssertionError("Substitution failed")
            }
            return substitutor
        }

        /**
         * Makes a new type parameter for each old one under newContainingDeclaration and maps each
         * old type constructor to the new parameter's default type. It then substitutes every
         * upper bound. Returns null if any bound fails, leaving the new descriptors already added
         * to result.
         */
        @JvmStatic
        fun trySubstituteTypeParameters(
            typeParameters: List<*>,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: MutableList<Any?>?,
            wereChanges: BooleanArray?
        ): TypeSubstitutor? {
            if (originalSubstitution == null) {
                reportNull(6)
            }
            if (newContainingDeclaration == null) {
                reportNull(7)
            }
            if (result == null) {
                reportNull(8)
            }
            val mutableSubstitution = HashMap<Any?, Any?>()
            val substitutedDescriptors = HashMap<Any?, Any?>()
            var index = 0
            // New descriptors keep their position index, variance, annotations, name and reified
            // flag. They are appended to result in input order.
            for (descriptor in typeParameters as List<TypeParameterDescriptor>) {
                val annotations = descriptor.annotations
                val reified = descriptor.isReified()
                val variance = descriptor.getVariance()
                val name = descriptor.name
                val substituted = TypeParameterDescriptorImpl.createForFurtherModification(
                    variance, index, annotations, newContainingDeclaration, descriptor.getSource(), name, reified
                )
                mutableSubstitution.put(
                    descriptor.getTypeConstructor(),
                    TypeProjectionImpl(1, substituted.getDefaultType())
                )
                substitutedDescriptors.put(descriptor, substituted)
                result.add(substituted)
                index++
            }
            val substitution = MapTypeSubstitution(1.toByte(), mutableSubstitution)
            // The main substitutor chains the original substitution with the new map. Bounds
            // normally go through a version whose original part is wrapped.
            val substitutor = TypeSubstitutor.createChained(originalSubstitution, substitution)
            val boundsSubstitutor = TypeSubstitutor.createChained(
                WrappedTypeSubstitution(originalSubstitution, 1.toByte()),
                substitution
            )
            for (descriptor in typeParameters as List<TypeParameterDescriptor>) {
                val substituted = substitutedDescriptors.get(descriptor) as TypeParameterDescriptorImpl
                for (upperBound in descriptor.upperBounds as List<KotlinType>) {
                    val classifier = upperBound.getConstructor().getDeclarationDescriptor()
                    // Bounds that refer to themselves recursively use the main substitutor
                    val substitutedBound = (if (classifier is TypeParameterDescriptor &&
                        TypeParameterUtils.hasRecursiveBounds(classifier, null, null)
                    ) substitutor else boundsSubstitutor).substitute(3, upperBound)
                    // Early exit: descriptors created in the first loop stay in result, possibly
                    // with only some of their bounds set.
                    if (substitutedBound == null) {
                        return null
                    }
                    // wereChanges is optional. When given, its first slot is set once any bound
                    // comes back as a different object.
                    if (substitutedBound !== upperBound && wereChanges != null) {
                        wereChanges[0] = true
                    }
                    if (!substituted.initialized) {
                        // Default bounds are not recorded as declared upper bounds.
                        if (TypeChecks.isDefaultBound(substitutedBound)) {
                            continue
                        }
                        substituted.declaredUpperBounds.add(substitutedBound)
                        continue
                    }
                    throw IllegalStateException(
                        "Type parameter descriptor is already initialized: " + substituted.nameForAssertions()
                    )
                }
                // Each new descriptor must be initialised exactly once. A parameter listed twice
                // makes two descriptors, but the map keeps only the second, so the second visit
                // finds it already initialised and throws.
                if (!substituted.initialized) {
                    substituted.initialized = true
                    continue
                }
                throw IllegalStateException(
                    "Type parameter descriptor is already initialized: " + substituted.nameForAssertions()
                )
            }
            return substitutor
        }

        // Cuts text to 5000 characters without splitting a surrogate pair
        @JvmStatic
        fun truncateText(sequence: CharSequence): CharSequence {
            if (sequence.length <= 5000) {
                return sequence
            }
            if (Character.isHighSurrogate(sequence[4999]) && Character.isLowSurrogate(sequence[5000])) {
                return sequence.take(4999)
            }
            return sequence.take(5000)
        }

        /**
         * Builds a fresh map holding only the provided locals. A value is skipped when it cannot
         * override and the parent already has its local. Each kept value's state is updated from
         * the previous map's holder, which may be null.
         */
        @JvmStatic
        fun updateCompositionMap(
            values: Array<ProvidedValue>,
            parentScope: Density,
            previous: Density
        ): Density {
            val builder = Density.EMPTY.builder()
            for (value in values) {
                val local = value.compositionLocal
                if (value.canOverride || !parentScope.containsKey(local)) {
                    builder.put(local, local.updatedStateOf(value, previous.get(local) as ValueHolder?))
                }
            }
            return builder.build()
        }

        /**
         * Only applies when the continuation is a stack frame and the context carries the
         * undispatched marker. It walks the caller frames until it reaches a dispatched coroutine
         * or runs out of callers. The first undispatched coroutine found gets the context and old
         * value saved. Otherwise it returns null.
         */
        @JvmStatic
        fun updateUndispatchedCompletion(
            continuation: Continuation,
            context: CoroutineContext,
            oldValue: Any?
        ): UndispatchedCoroutine? {
            val isStackFrame = continuation is CoroutineStackFrame
            var completion: UndispatchedCoroutine? = null
            if (isStackFrame && context.get(UndispatchedMarker.KEY) != null) {
                var frame = continuation as CoroutineStackFrame
                // The starting frame itself is never tested as undispatched, because the check
                // runs only after moving to a caller.
                while (frame !is DispatchedCoroutine) {
                    val caller = frame.callerFrame ?: break
                    frame = caller
                    if (frame is UndispatchedCoroutine) {
                        completion = frame
                        break
                    }
                }
                if (completion != null) {
                    completion.saveThreadContext(context, oldValue)
                }
                return completion
            }
            return completion
        }
    }
}
