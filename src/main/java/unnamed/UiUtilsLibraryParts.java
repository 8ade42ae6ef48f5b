// Library bodies moved out of UiUtils (a merged class): no app code reaches them; kept out of the build.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.TypedValue;

import java.nio.charset.Charset;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import kotlin.text.StringsKt;

// Skeleton holding the moved members with their lines unchanged; abstract like UiUtils because
// onBind() moved here too. SetextHeadingParser (isFullMatch, substringFrom, clampIndex) and
// SwitchTask kind 5 (UiUtils.buildMessage, i.e. buildJsonErrorMessage) still name these as UiUtils.*;
// both callers are library bodies.
abstract class UiUtilsLibraryParts {
    public static ImageVector cachedIcon = null;

    /**
     * Reports the error at currentPosition - 1, one character before the lexer's current position.
     * The throw after it means control never falls through, even if fail were to return.
     */
    public static final void throwTrailingComma(TintBackgroundHelper lexer, String str) {
        lexer.fail("Trailing comma before the end of JSON ".concat(str), lexer.currentPosition - 1, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * True only when the item's modifier flag set holds the POLYMORPHIC flag.
     */
    public static final boolean hasPolymorphicFlag(Item item) {
        Modifiers modifiers = item.getModifiers();
        Flag flag = Flags.POLYMORPHIC;
        return modifiers.flagSet.contains(flag);
    }

    /**
     * Throws NullPointerException for a null context, then wraps a flow builder that starts with
     * CoroutineStart.DEFAULT.
     */
    public static FlowHandle toStateFlow(CoroutineContext coroutineContext, ComposableFunction composableFunction) {
        coroutineContext.getClass();
        return ProgressLambda.wrapFlow(new ContextFlowBuilder(coroutineContext, CoroutineStart.DEFAULT, composableFunction));
    }

    /**
     * Scales the alpha of i2 by f, rounding, then composites that color over i. For example, alpha
     * 200 with f = 0.5 becomes 100 before compositing.
     */
    public static int blendColorAlpha(int i, int i2, float f) {
        return ColorUtils2.compositeColors(ColorUtils2.setAlphaComponent(i2, Math.round(Color.alpha(i2) * f)), i);
    }

    /**
     * Keeps the input order and drops null entries and the Results.NONE marker; any element that
     * is not a ResultItem fails the cast.
     */
    public static final FilteredList filterValid(ArrayList arrayList) {
        FilteredList filteredList = new FilteredList();
        for (Object obj : arrayList) {
            ResultItem resultItem = (ResultItem) obj;
            if (resultItem != null && resultItem != Results.NONE) {
                filteredList.add(obj);
            }
        }
        return filteredList;
    }

    /**
     * Builds the queue name, a space, the label left-aligned and padded to 22 characters, ": ",
     * and the task name, and logs the result at FINE level.
     */
    public static final void logFine(Logger logger, LoggedTask task, LoggedQueue queue, String str) {
        StringBuilder sb = new StringBuilder(queue.name);
        sb.append(' ').append(String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1))).append(": ").append(task.name);
        logger.fine(sb.toString());
    }

    /**
     * Text shorter than 200 characters is returned as is. Otherwise, a given index keeps a window
     * of up to 30 characters on each side. For example, length 300 and index 100 give "....." +
     * characters 70 to 129 + ".....". An index of -1 keeps the last 60 characters behind a "....."
     * prefix.
     */
    public static final CharSequence abbreviateAround(CharSequence charSequence, int i) {
        charSequence.getClass();
        if (charSequence.length() < 200) {
            return charSequence;
        }
        if (i != -1) {
            int i2 = i - 30;
            int i3 = i + 30;
            // The prefix is left out when the window starts at or before 0, and the suffix when it
            // reaches the end, so a marker appears only where text was cut.
            String str = i2 <= 0 ? "" : ".....";
            String str2 = i3 >= charSequence.length() ? "" : ".....";
            StringBuilder sb = new StringBuilder(str);
            if (i2 < 0) {
                i2 = 0;
            }
            int length = charSequence.length();
            if (i3 > length) {
                i3 = length;
            }
            CharSequence charSequenceSubSequence = charSequence.subSequence(i2, i3);
            sb.append(charSequenceSubSequence.toString());
            sb.append(str2);
            return sb.toString();
        }
        int length2 = charSequence.length() - 60;
        if (length2 > 0) {
            return ".....".concat(charSequence.subSequence(length2, charSequence.length()).toString());
        }
        return charSequence;
    }

    public static final Instant2 minusCalendarPeriod(Instant2 instant2, CalendarPeriod period, TimeZoneWrapper timeZone) {
        instant2.getClass();
        // Subtracts the period by negating its days, months and nanoseconds and adding that period
        // through plusCalendarPeriod.
        if (period.totalNanoseconds() != Long.MIN_VALUE) {
            long months = -period.totalMonths();
            return plusCalendarPeriod(instant2, PeriodFactory.of(-period.days(), months, -period.totalNanoseconds()), timeZone);
        }
        // Negating Long.MIN_VALUE overflows, so one nanosecond is added back separately
        long months2 = -period.totalMonths();
        Instant2 instant2PlusCalendarPeriod = plusCalendarPeriod(instant2, PeriodFactory.of(-period.days(), months2, -(period.totalNanoseconds() + 1)), timeZone);
        return instant2PlusCalendarPeriod.plus(DurationFactory.toDuration(1L, TimeUnitKind.NANOSECONDS));
    }

    /**
     * With a key, the result reads "Unexpected special floating-point value NaN with key k. By
     * default…"; without a key the key clause is replaced by ". ".
     */
    public static final String unexpectedFloatMessage(Number number, String str) {
        return TextJoin.appendAll(new StringBuilder("Unexpected special floating-point value ").append(number),
                str != null ? TextJoin.concat3(" with key ", str, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    /**
     * Splits j, counted in the unit's nanoseconds, into a seconds part and a nanoseconds part, and
     * adds them as two separate durations. On overflow or an out-of-range result it returns the
     * far end of the range instead: the Long.MAX_VALUE second for positive j, and the
     * Long.MIN_VALUE second for zero or negative j.
     */
    public static final Instant2 plusEpochSeconds(Instant2 instant2, long j, TimeBasedUnit unit) {
        Instant2 result;
        instant2.getClass();
        unit.getClass();
        try {
            MutableLongBox secondsAndNanos = ColorUtils.divideToSecondsAndNanos(j, unit.nanoseconds);
            long seconds = secondsAndNanos.first;
            long nanos = secondsAndNanos.second;
            Sentinel durationMarker = Duration.INSTANCE;
            return instant2.plus(DurationFactory.toDuration(seconds, TimeUnitKind.SECONDS)).plus(DurationFactory.toDuration(nanos, TimeUnitKind.NANOSECONDS));
        } catch (ArithmeticException e) {
            Instant2 base = Instant2.BASE;
            result = AppHelpers.ofEpochSecondAndNanos(j > 0 ? Long.MAX_VALUE : Long.MIN_VALUE, 0L);
        } catch (IllegalArgumentException e2) {
            Instant2 base = Instant2.BASE;
            result = AppHelpers.ofEpochSecondAndNanos(j > 0 ? Long.MAX_VALUE : Long.MIN_VALUE, 0L);
        }
        return result;
    }

    /**
     * Finds the zone offset at the instant, converts to a local date-time, adds months first and
     * then days in the local calendar, and converts back. It then adds the time part as exact
     * nanoseconds on the timeline. Arithmetic overflow and range errors are rethrown as
     * DateTimeArithmeticException with separate messages.
     */
    public static final Instant2 plusCalendarPeriod(Instant2 instant2, CalendarPeriod period, TimeZoneWrapper timeZone) {
        ZoneId zoneId = timeZone.zoneId;
        instant2.getClass();
        try {
            ZoneOffset offset = zoneId.getRules().getOffset(Instant.ofEpochSecond(instant2.epochSeconds, instant2.nanosOfSecond));
            FixedOffset fixedOffset = new FixedOffset(offset);
            SerializableDateTime localDateTime = toLocalDateTime(instant2, fixedOffset);
            LocalDateTime localDateTime2 = localDateTime.dateTime;
            if (period.totalMonths() != 0) {
                long months = period.totalMonths();
                DateTimeUnit.Companion.getClass();
                MonthBasedUnit monthUnit = DateTimeUnit.MONTH;
                DateValue dateValue = DateArithmetic.plusMonths(new DateValue(Objects.requireNonNull(localDateTime2.toLocalDate())), months, monthUnit);
                TimeValue timeValue = new TimeValue(Objects.requireNonNull(localDateTime2.toLocalTime()));
                localDateTime = new SerializableDateTime(dateValue, timeValue);
            }
            LocalDateTime localDateTime3 = localDateTime.dateTime;
            if (period.days() != 0) {
                int days = period.days();
                DateTimeUnit.Companion.getClass();
                DayBasedUnit dayUnit = DateTimeUnit.DAY;
                DateValue dateValue2 = new DateValue(Objects.requireNonNull(localDateTime3.toLocalDate()));
                dayUnit.getClass();
                DateValue dateValuePlus = DateArithmetic.plusDays(dateValue2, days, dayUnit);
                TimeValue timeValue2 = new TimeValue(Objects.requireNonNull(localDateTime3.toLocalTime()));
                localDateTime = new SerializableDateTime(dateValuePlus, timeValue2);
            }
            // The first offset is handed over so the zone can resolve the local date-time back to
            // an instant.
            Instant2 result = DateConversions.toInstant(localDateTime, timeZone, fixedOffset);
            if (period.totalNanoseconds() != 0) {
                Sentinel durationMarker = Duration.INSTANCE;
                result = result.plus(DurationFactory.toDuration(period.totalNanoseconds(), TimeUnitKind.NANOSECONDS));
                result.getClass();
                // Converting to local time here throws if adding the nanoseconds pushed the result
                // out of range; the converted value itself is not used.
                ZoneOffset offset2 = zoneId.getRules().getOffset(Instant.ofEpochSecond(result.epochSeconds, result.nanosOfSecond));
                FixedOffset fixedOffset2 = new FixedOffset(offset2);
                toLocalDateTime(result, fixedOffset2);
            }
            // Converting back validates that the result is still within the supported range
            result.getClass();
            ZoneOffset offset3 = zoneId.getRules().getOffset(Instant.ofEpochSecond(result.epochSeconds, result.nanosOfSecond));
            FixedOffset fixedOffset3 = new FixedOffset(offset3);
            toLocalDateTime(result, fixedOffset3);
            return result;
        } catch (ArithmeticException e) {
            throw new DateTimeArithmeticException("Arithmetic overflow when adding CalendarPeriod to an Instant", e);
        } catch (IllegalArgumentException e2) {
            throw new DateTimeArithmeticException("Boundaries of Instant exceeded when adding CalendarPeriod", e2);
        }
    }

    /**
     * With z false, it only remembers a holder with an empty entry and the default config. With z
     * true, it reads several remembered slots in a fixed order: rememberedValue returns the next
     * slot each time, so adding or reordering these reads shifts which stored value each read
     * receives. The two branches use different replace-group keys, so switching z does not mix
     * their slots.
     */
    public static final CachedStateHolder rememberCachedState(Action action, boolean z, Composer composer) {
        Object cachedValue = null;
        ConfigLambda defaultConfig = CachedStateHolder.DEFAULT_CONFIG;
        Sentinel empty = ComposerEmpty.VALUE;
        if (z) {
            Composer2 composer2 = (Composer2) composer;
            composer2.startReplaceGroup(-66051354);
            StateOwner stateOwner = (StateOwner) action.invoke();
            CoroutineScopeRef scope = ScopeHelpers.rememberScope(composer2);
            boolean scopeChanged = composer2.changed(scope);
            Object remembered = composer2.rememberedValue();
            // A new ScopeWrapper is made when the remembered scope changes or the slot is empty.
            if (scopeChanged || remembered == empty) {
                remembered = new ScopeWrapper(scope);
                composer2.updateRememberedValue(remembered);
            }
            ScopeWrapper scopeWrapper = (ScopeWrapper) remembered;
            CacheKey state = (CacheKey) stateOwner.stateFlow.getValue();
            DefaultContextElement contextElement = DefaultContextElement.INSTANCE;
            boolean elementChanged = composer2.changed(contextElement) | composer2.changedInt(-1);
            Object remembered2 = composer2.rememberedValue();
            if (!elementChanged && remembered2 != empty) {
                cachedValue = remembered2;
            } else {
                composer2.updateRememberedValue(null);
            }
            PositionProvider provider = (PositionProvider) cachedValue;
            boolean elementChanged2 = composer2.changed(contextElement);
            Object remembered3 = composer2.rememberedValue();
            if (elementChanged2 || remembered3 == empty) {
                composer2.updateRememberedValue(provider);
                remembered3 = provider;
            }
            PositionProvider provider2 = (PositionProvider) remembered3;
            StateSaver keySaver = StringResources.saver(new SwitchFunction2((byte) 16), new ConfigLambda((byte) 2));
            StateSaver valueSaver = StringResources.saver(new SwitchFunction2((byte) 15), new ConfigLambda((byte) 1));
            Object[] objArr = new Object[0];
            StateSaver mapSaver = StringResources.saver(new SaveLambda(keySaver, valueSaver, (byte) 0), new RestoreLambda(keySaver, valueSaver, (byte) 0));
            Object remembered4 = composer2.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = Initializers.MAP_FACTORY;
                composer2.updateRememberedValue(remembered4);
            }
            // A saveable map from state to CachedEntry, saved and restored through the key and
            // value savers, which holds one entry per state.
            Map map = (Map) ViewKey.rememberSaveable(objArr, mapSaver, (Action) remembered4, composer2, 384);
            Object entry = map.get(state);
            // Creates the entry for a state lazily on first use and keeps it in the map for later
            // compositions.
            if (entry == null) {
                entry = new CachedEntry(provider, 7);
                map.put(state, entry);
            }
            CachedEntry cachedEntry = (CachedEntry) entry;
            MutableRef configRef = MiscHelpers.rememberUpdatedRef(defaultConfig, composer2);
            // Assigned on every composition so the ErrorHandler built once below reads the current
            // config through the ref.
            configRef.value = defaultConfig;
            Object remembered5 = composer2.rememberedValue();
            if (remembered5 == empty) {
                // The holder is created only once; later compositions reuse it.
                remembered5 = new CachedStateHolder(cachedEntry, new ErrorHandler((byte) 24, configRef));
                composer2.updateRememberedValue(remembered5);
            }
            CachedStateHolder holder = (CachedStateHolder) remembered5;
            Object[] keys = new Object[4];
            keys[0] = state;
            keys[1] = contextElement;
            KeyType cacheKey = CachedStateHolder.CACHE_KEY;
            keys[2] = cacheKey;
            keys[3] = scopeWrapper;
            // The effect lambda is rebuilt when any of these five inputs changes. The effect
            // itself restarts when any of the four keys changes.
            boolean changed = composer2.changed(cachedEntry) | composer2.changedInstance(contextElement) | composer2.changedInstance(cacheKey) | composer2.changed(scopeWrapper) | composer2.changed(provider2);
            Object remembered6 = composer2.rememberedValue();
            if (changed || remembered6 == empty) {
                CacheEffect cacheEffect = new CacheEffect(null, cacheKey, scopeWrapper, provider2, holder, cachedEntry, contextElement);
                composer2.updateRememberedValue(cacheEffect);
                remembered6 = cacheEffect;
            }
            ComposerHelper.launchedEffect(keys, (ComposableFunction) remembered6, composer2);
            composer2.endReplaceGroup(false);
            return holder;
        }
        Composer2 composer3 = (Composer2) composer;
        composer3.startReplaceGroup(-65987587);
        Object remembered7 = composer3.rememberedValue();
        if (remembered7 == empty) {
            remembered7 = new CachedStateHolder(new CachedEntry(null, 15), defaultConfig);
            composer3.updateRememberedValue(remembered7);
        }
        CachedStateHolder holder2 = (CachedStateHolder) remembered7;
        composer3.endReplaceGroup(false);
        return holder2;
    }

    public static final BoundedAnimation wrapWithBounds(AnimationState animationState, AnimationBounds bounds) {
        animationState.getClass();
        bounds.getClass();
        return new BoundedAnimation(animationState, bounds, false);
    }

    /**
     * A non-zero resourceId means the attribute points to a color resource; otherwise the raw data
     * field already holds the color.
     */
    public static int resolveColor(Context context, TypedValue typedValue) {
        int i = typedValue.resourceId;
        return i != 0 ? context.getColor(i) : typedValue.data;
    }

    /**
     * Bit 1 of flags allows synthetic bold: the requested weight must differ from the font's, be
     * at least THRESHOLD, and the font's own weight must be below THRESHOLD. Bit 2 allows
     * synthetic style when fontStyle is non-zero. Non-Typeface objects, and cases where neither
     * applies, are returned unchanged.
     */
    public static final Object applyTypefaceStyle(int flags, Object obj, FontEntry fontEntry, ColorDefaults colorDefaults, int fontStyle) {
        if (!(obj instanceof Typeface)) {
            return obj;
        }
        boolean z = false;
        if ((flags & 1) != 0 && !ColorUtils.areEqual(fontEntry.weight, colorDefaults)) {
            ColorDefaults threshold = ColorDefaults.THRESHOLD;
            z = colorDefaults.compareTo(threshold) >= 0 && ColorUtils.compareValues(fontEntry.weight.value, threshold.value) < 0;
        }
        boolean z2 = false;
        if ((flags & 2) != 0) {
            fontEntry.getClass();
            z2 = fontStyle != 0;
        }
        if (!z2 && !z) {
            return obj;
        }
        // Below API 28, the style is an int: 1 is bold, 2 is italic and 3 is both.
        if (Build.VERSION.SDK_INT < 28) {
            boolean z3 = z2 && fontStyle == 1;
            int style = 0;
            if (z3 && z) {
                style = 3;
            } else if (z) {
                style = 1;
            } else if (z3) {
                style = 2;
            }
            return Typeface.create((Typeface) obj, style);
        }
        // From API 28, the requested weight is used when bold is synthesized, and the font's own
        // weight otherwise.
        int weight = z ? colorDefaults.value : fontEntry.weight.value;
        boolean italic = false;
        if (z2) {
            if (fontStyle == 1) {
                italic = true;
            }
        } else {
            fontEntry.getClass();
        }
        return Typeface.create((Typeface) obj, weight, italic);
    }

    /**
     * DateTimeException from the conversion and IllegalArgumentException are both rethrown as
     * DateTimeArithmeticException.
     */
    public static final SerializableDateTime toLocalDateTime(Instant2 instant2, FixedOffset fixedOffset) {
        try {
            instant2.getClass();
            try {
                LocalDateTime localDateTimeOfInstant = LocalDateTime.ofInstant(Instant.ofEpochSecond(instant2.epochSeconds, instant2.nanosOfSecond), fixedOffset.offset);
                return new SerializableDateTime(localDateTimeOfInstant);
            } catch (DateTimeException e) {
                throw new DateTimeArithmeticException(e);
            }
        } catch (IllegalArgumentException e2) {
            throw new DateTimeArithmeticException("Can not convert instant " + instant2 + " to LocalDateTime to perform computations", e2);
        }
    }

    /**
     * Sorts the list in place by each item's position. In Rtl, a position is mirrored as i -
     * position. Each key packs the position above the original index, so ties keep input order.
     * For example, positions [30, 10] give keys with indices 1 then 0, and the list becomes
     * [second, first].
     */
    public static final void sortByDirection(List list, int i, DensityInfo density, LayoutDir layoutDir) {
        int size = list.size();
        long[] jArr = size == 0 ? LongArrays.EMPTY : new long[size];
        Iterator it = list.iterator();
        int index = 0;
        int count = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                ComposableLambda.throwIndexOverflow();
                throw null;
            }
            int position = ((PositionProvider) next).position(i, density);
            if (layoutDir == LayoutDir.Rtl) {
                // Mirroring makes an item nearest the right edge sort first in right-to-left
                // layouts.
                position = i - position;
            }
            // High 32 bits hold the position, low 32 bits the original index
            long packed = (long) position << 32 | index & 0xffffffffL;
            int needed = count + 1;
            if (jArr.length < needed) {
                jArr = Arrays.copyOf(jArr, Math.max(needed, jArr.length * 3 / 2));
            }
            jArr[count] = packed;
            count++;
            index = nextIndex;
        }
        if (count != 0) {
            jArr.getClass();
            // Signed long order sorts by position first, and negative positions come first; the
            // low 32 bits break ties by index.
            Arrays.sort(jArr, 0, count);
            Object[] copy = list.toArray();
            for (int k = 0; k < count; k++) {
                // The cast to int keeps only the low 32 bits, which hold the original index, so
                // copy supplies the item that belongs at slot k.
                list.set(k, copy[(int) jArr[k]]);
            }
        }
    }

    /**
     * Same test as isFullMatch with the roles reversed: parserState2 must contain parserState, and
     * parserState must have nothing extra at its own length.
     */
    public static final boolean isFullMatchAt(ParserState parserState, ParserState parserState2) {
        parserState2.getClass();
        return parserState2.contains(parserState) && !parserState.hasExtraAt(parserState.chars.length);
    }

    public static final SerializedWrapper invalidMapKeyError(SerialDescriptor serialDescriptor) {
        StringBuilder sb = new StringBuilder();
        sb.append("Value of type '").append(serialDescriptor.getName()).append("' can't be used in JSON as a key in the map. ");
        sb.append("It should have either primitive or enum kind, ");
        sb.append("but its kind is '").append(serialDescriptor.getKind()).append("'");
        serialDescriptor.getName();
        return new SerializedWrapper(sb.toString(), "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.", null, 8);
    }

    /**
     * j holds left and top as float bits, and j2 holds the amounts added to get right and bottom.
     * For example, (10, 20) with (30, 40) gives the rectangle 10, 20, 40, 60.
     */
    public static final FloatRect packedRect(long j, long j2) {
        int highBits = (int) (j >> 32);
        float left = Float.intBitsToFloat(highBits);
        int lowBits = (int) (j & 0xffffffffL);
        float top = Float.intBitsToFloat(lowBits);
        float right = Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat(highBits);
        float bottom = Float.intBitsToFloat((int) (j2 & 0xffffffffL)) + Float.intBitsToFloat(lowBits);
        return new FloatRect(left, top, right, bottom);
    }

    public static final ParserState findFirst(ParserState parserState, Cursor2 cursor2) {
        parserState.getClass();
        return searchMatch(parserState, cursor2, false);
    }

    /**
     * Throws when the cursor already has a mark. It starts a match from the cursor, then keeps
     * calling matchNext on the text after the clamped position until it returns null, and returns
     * the last match reached.
     */
    public static final ParserState searchMatch(ParserState parserState, Cursor2 cursor2, boolean z) {
        parserState.getClass();
        char[] cArr = parserState.chars;
        if (cursor2.mark != -1) {
            throw new ParserStateException("");
        }
        ParserState parserStateB = parserState.startFrom(cursor2);
        CharSequence charSequence = cursor2.text;
        // True when every character past the matched prefix is '>'
        boolean z2 = true;
        IndexRange range = RangeUtils.until(parserStateB.chars.length, cArr.length);
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            IndexIterator it = (IndexIterator) range.iterator();
            while (it.hasMore) {
                if (cArr[it.nextInt()] != '>') {
                    z2 = false;
                    break;
                }
            }
        }
        while (true) {
            // The second argument is true only when z was requested and every character after the
            // matched prefix is '>'.
            ParserState parserStateNext = parserStateB.matchNext(cursor2.sliceFrom(clampIndex(parserStateB, charSequence) + 1), z && z2);
            if (parserStateNext == null) {
                return parserStateB;
            }
            parserStateB = parserStateNext;
        }
    }

    /**
     * Accepts non-negative sizes, -2 and -1. The value -1 becomes capacity 0 with DROP_OLDEST, and
     * every other accepted size suspends on overflow. Fusible flows are fused; other flows are
     * wrapped. Any other negative value is reported as an illegal argument.
     */
    public static FlowSource withBuffer(FlowSource flowSource, int i) {
        if (i >= 0 || i == -2 || i == -1) {
            BufferOverflowPolicy policy = BufferOverflowPolicy.SUSPEND;
            if (i == -1) {
                i = 0;
                policy = BufferOverflowPolicy.DROP_OLDEST;
            }
            return flowSource instanceof FusibleFlow ? FusibleFlow.fuse((FusibleFlow) flowSource, null, i, policy, 1) : new ChannelFlowOperator(flowSource, null, i, policy, 2);
        }
        FontLog.illegalArgument(StringsKt.concatInt(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
        return null;
    }

    public static void requireTrue(boolean z) {
        if (z) {
            return;
        }
        Assertions.fail();
    }

    /**
     * An empty second collection returns the first unchanged, even when it is null. A null first
     * collection returns the second itself. A LinkedHashSet is extended in place. Any other
     * collection is copied into a new LinkedHashSet, keeping first-seen order and dropping
     * duplicates.
     */
    public static final Collection unionWith(Collection collection, Collection collection2) {
        collection2.getClass();
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    /**
     * Uses the charset declared in the media type. When none is declared, it encodes in UTF-8 and
     * reparses the type with "; charset=utf-8" appended, for example "application/json" becomes
     * "application/json; charset=utf-8". If that reparse fails, the body gets a null media type.
     */
    public static ByteArrayBody createTextBody(String str, JsonCodec jsonCodec) {
        str.getClass();
        Charset charset = TextCharsets.UTF_8;
        Charset declaredCharset = JsonCodec.charsetOf(jsonCodec);
        if (declaredCharset == null) {
            String withCharset = jsonCodec + "; charset=utf-8";
            try {
                jsonCodec = ViewKey.parseMediaType(withCharset);
            } catch (IllegalArgumentException e) {
                jsonCodec = null;
            }
        } else {
            charset = declaredCharset;
        }
        byte[] bytes = str.getBytes(charset);
        bytes.getClass();
        int length = bytes.length;
        ByteChecks.checkOffsetAndCount(bytes.length, 0L, length);
        return new ByteArrayBody(jsonCodec, length, bytes);
    }

    /**
     * Adds each requested capability and logs, then skips, any the builder rejects. It removes
     * each of the first three defaults that was not requested, then adds every transport type.
     */
    public static NetworkRequestCompat buildNetworkCapabilities(int[] iArr, int[] iArr2) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int i : iArr) {
            try {
                builder.addCapability(i);
            } catch (IllegalArgumentException e) {
                WorkLogger.get().debug(NetworkRequestCompat.TAG, StringsKt.wrapInt("Ignoring adding capability '", i, "'"), e);
            }
        }
        int[] defaultCapabilities = ComposerHelper.DEFAULT_CAPABILITIES;
        for (int i = 0; i < 3; i++) {
            int capability = defaultCapabilities[i];
            if (!ArrayUtils.contains(iArr, capability)) {
                try {
                    builder.removeCapability(capability);
                } catch (IllegalArgumentException e2) {
                    WorkLogger.get().debug(NetworkRequestCompat.TAG, StringsKt.wrapInt("Ignoring removing default capability '", capability, "'"), e2);
                }
            }
        }
        for (int i3 : iArr2) {
            builder.addTransportType(i3);
        }
        NetworkRequest networkRequestBuild = builder.build();
        return new NetworkRequestCompat(Objects.requireNonNull(networkRequestBuild));
    }

    /**
     * Draws a circle of radius f / 2, inset f2 from the right edge and vertically centred. For
     * example, width 100, height 40, f = 10 and f2 = 4 give radius 5 at (91, 20).
     */
    public static final void drawCenteredOffset(DrawUtils drawUtils, long j, float f, float f2) {
        float f3 = f / 2.0f;
        float f4 = Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)) - f3 - f2;
        float f5 = Float.intBitsToFloat((int) (drawUtils.getSize() & 4294967295L)) / 2.0f;
        // The centre packs x into the high 32 bits and y into the low 32 bits as raw float bits.
        DrawUtils.drawCircle(drawUtils, j, f3, ((long) Float.floatToRawIntBits(f4) << 32) | (Float.floatToRawIntBits(f5) & 4294967295L), null, 120);
    }

    public static final CharSequence substringFrom(ParserState parserState, CharSequence charSequence) {
        parserState.getClass();
        charSequence.getClass();
        // Returns an empty string when the position is past the end; otherwise it returns the text
        // from the position to the end.
        return charSequence.length() < parserState.position ? "" : charSequence.subSequence(parserState.position, charSequence.length());
    }

    /**
     * True when parserState contains parserState2 and parserState has nothing extra at
     * parserState2's length.
     */
    public static final boolean isFullMatch(ParserState parserState, ParserState parserState2) {
        parserState.getClass();
        parserState2.getClass();
        return parserState.contains(parserState2) && !parserState.hasExtraAt(parserState2.chars.length);
    }

    /**
     * A context holding a Job is reported as an error. The empty context returns the flow itself;
     * any other context is fused into, or wrapped around, the flow.
     */
    public static final FlowSource withContext(FlowSource flowSource, CoroutineContext coroutineContext) {
        if (coroutineContext.get(EmptyContext.JOB_KEY) == null) {
            if (coroutineContext.equals(NoCoroutineContext.INSTANCE)) {
                return flowSource;
            }
            return flowSource instanceof FusibleFlow ? FusibleFlow.fuse((FusibleFlow) flowSource, coroutineContext, 0, null, 6) : new ChannelFlowOperator(flowSource, coroutineContext, 0, null, 12);
        }
        Preconditions.failWithElement(coroutineContext, "Flow context cannot contain job in it. Had ");
        return null;
    }

    /**
     * Each part is added only when present. For example, (5, "Expected quote", "$.a", null, null)
     * gives "Unexpected JSON token at offset 5: Expected quote at path: $.a". A negative offset
     * omits the prefix, and blank path or hint strings are omitted.
     */
    public static final String buildJsonErrorMessage(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        if (i >= 0) {
            sb.append("Unexpected JSON token at offset " + i + ": ");
        }
        sb.append(str);
        if (str2 != null && !StringsKt.isBlank(str2)) {
            sb.append(" at path: ");
            sb.append(str2);
        }
        if (str3 != null && !StringsKt.isBlank(str3)) {
            sb.append("\n" + str3);
        }
        if (str4 != null) {
            sb.append("\nJSON input: ");
            sb.append(str4);
        }
        return sb.toString();
    }

    /**
     * Rounds half away from zero into seconds, milliseconds or microseconds, switching unit at the
     * rounding boundary so that 999_600 ns prints "1 ms", not "1000 µs". For example, 1_500_000 ns
     * gives (1_500_000 + 500_000) / 1_000_000 = 2, and the result is padded to width 6 as "  2
     * ms". The seconds unit carries a trailing space to match the width of the others.
     */
    public static final String formatDuration(long j) {
        String formatted;
        if (j <= -999500000L) {
            formatted = ((j - 500000000L) / 1000000000L) + " s ";
        } else if (j <= -999500L) {
            formatted = ((j - 500000L) / 1000000L) + " ms";
        } else if (j <= 0) {
            formatted = ((j - 500L) / 1000L) + " \u00b5s";
        } else if (j < 999500L) {
            formatted = ((j + 500L) / 1000L) + " \u00b5s";
        } else if (j < 999500000L) {
            formatted = ((j + 500000L) / 1000000L) + " ms";
        } else {
            formatted = ((j + 500000000L) / 1000000000L) + " s ";
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
    }

    /**
     * TextPairKey parts are joined directly, while FragmentPairKey parts are joined with '#': "a"
     * and "b" give "ab" and "a#b". Any other subtype reaches noWhenBranchMatched.
     */
    public static KeyDescriptor toDescriptor(TypeTaggedBase typeTaggedBase) {
        if (typeTaggedBase instanceof TextPairKey) {
            TextPairKey textPairKey = (TextPairKey) typeTaggedBase;
            String str = textPairKey.first;
            String str2 = textPairKey.second;
            str.getClass();
            str2.getClass();
            return new KeyDescriptor(str.concat(str2));
        }
        if (!(typeTaggedBase instanceof FragmentPairKey)) {
            FontLog.noWhenBranchMatched();
            return null;
        }
        FragmentPairKey fragmentPairKey = (FragmentPairKey) typeTaggedBase;
        String str3 = fragmentPairKey.first;
        String str4 = fragmentPairKey.second;
        str3.getClass();
        str4.getClass();
        return new KeyDescriptor(new StringBuilder(str3).append('#').append(str4).toString());
    }

    public static final String extractErrorMessage(ErrorResponse errorResponse) {
        errorResponse.getClass();
        List errors = errorResponse.errors;
        // An empty error list is treated like a missing one, so the organization name, or "" when
        // there is no organization, is returned instead.
        if (errors.isEmpty()) {
            errors = null;
        }
        if (errors == null) {
            Organization organization = errorResponse.organization;
            return organization != null ? organization.name : "";
        }
        ArrayList arrayList = new ArrayList();
        Iterator iterator = errors.iterator();
        while (iterator.hasNext()) {
            String str = ((ErrorItem) iterator.next()).message;
            if (str != null) {
                arrayList.add(str);
            }
        }
        // Joins only the non-null messages, separated by ", "; when every message is null the
        // result is empty.
        return ListUtilsKt.joinToString(arrayList, ", ", null, null, null, 62);
    }

    public static final int clampIndex(ParserState parserState, CharSequence charSequence) {
        parserState.getClass();
        charSequence.getClass();
        // Caps the parser position at the text length, so a later +1 points at most one past the
        // end.
        return Math.min(parserState.position, charSequence.length());
    }

    /**
     * Returns null when the theme cannot resolve the attribute; otherwise returns the color
     * resolved through resolveColor.
     */
    public static Integer resolveThemeColor(Context context, int i) {
        TypedValue typedValueL = MiscHelpers.resolveAttribute(context.getTheme(), i);
        if (typedValueL != null) {
            return Integer.valueOf(resolveColor(context, typedValueL));
        }
        return null;
    }

    public static final ChainableModifier withPadding(ChainableModifier chainableModifier, long j, Action action) {
        chainableModifier.getClass();
        action.getClass();
        // Appends a DelayedModifier holding j and action after the given modifier chain; both
        // arguments must be non-null.
        return Alignment2.then(chainableModifier, new DelayedModifier(j, action));
    }

    public void onReset() {
    }

    public abstract void onBind();
}
