// Out of the build: library bodies of the merged class AppHelpers (kotlinx-datetime's Instant
// construction and parsing, a SQLite open-helper factory, JCA instance lookups, Compose node
// helpers, a file-descriptor count check...) that no app code reaches. Moved unchanged from
// AppHelpers.java.
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.UUID;

import javax.crypto.KeyAgreement;

/**
 * Collects unrelated method bodies: conversion of epoch milliseconds, or of seconds plus
 * nanoseconds, into ge2 instants clamped to ge2.q below and ge2.r above; a parser for instant text
 * such as 2024-03-01T12:00:00.5+05:30; JCA engine lookups by algorithm and optional provider; a
 * directory-entry count re-taken only now and then under a shared lock; and fixed answers or empty
 * bodies for the interfaces. l() passes the system clock through fromEpochMillis, which then hands
 * off to ofEpochSecondAndNanos. The parser returns each failure early as toInstant() of a value
 * built from the text and a message, and a kind value picks the branch in b and p.
 */
final class AppHelpersLibraryParts implements uy3, kj1, gl1, ol1, dx5, xg0, f52, h92, jw, t14, ka1 {

    public static ge2 fromEpochMillis(long millis) {
        // floor division and floor modulo by 1000
        long seconds = millis / 1000L;
        // Because 1000 is positive, the xor is negative only for a negative millis. So the
        // truncated quotient is lowered by one only for negative values that do not divide evenly.
        // For example, -1500 gives -2 seconds and a remainder of 500.
        if ((millis ^ 1000L) < 0L && seconds * 1000L != millis) {
            seconds += -1L;
        }
        long remainder = millis % 1000L;
        if (remainder < 0L) {
            remainder += 1000L;
        }
        // The remainder is in 0..999, so nanos is at most 999000000 and fits in an int. For -1500
        // it becomes 500000000.
        int nanos = (int) (remainder * 1000000L);
        if (seconds < -31557014167219200L) {
            return ge2.q;
        }
        if (seconds > 31556889864403199L) {
            return ge2.r;
        }
        return ofEpochSecondAndNanos(seconds, nanos);
    }

    /**
     * nanos may be any long, negative or beyond one second, and its whole seconds are carried into
     * epochSeconds. For example, (10, -1) floors to -1 extra second, giving 9 seconds and
     * 999999999 nanos.
     */
    public static ge2 ofEpochSecondAndNanos(long epochSeconds, long nanos) {
        // floor division of the nanoseconds into whole seconds
        long extraSeconds = nanos / 1000000000L;
        if ((nanos ^ 1000000000L) < 0L && extraSeconds * 1000000000L != nanos) {
            extraSeconds += -1L;
        }
        long seconds = epochSeconds + extraSeconds;
        // the addition overflowed
        if ((epochSeconds ^ seconds) < 0L && (extraSeconds ^ epochSeconds) >= 0L) {
            if (epochSeconds > 0L) {
                return ge2.r;
            }
            return ge2.q;
        }
        if (seconds < -31557014167219200L) {
            return ge2.q;
        }
        if (seconds > 31556889864403199L) {
            return ge2.r;
        }
        long nanoRemainder = nanos % 1000000000L;
        if (nanoRemainder < 0L) {
            nanoRemainder += 1000000000L;
        }
        return new ge2((int) nanoRemainder, seconds);
    }

    /**
     * Accepts a year, -MM-DD, T or t, HH:MM:SS, an optional fraction of 1..9 digits, and then Z, z
     * or a signed offset of hours with optional minutes and seconds. Every check that fails
     * returns at once.
     */
    public static ge2 parseInstant(String text) {
        if (text.length() == 0) {
            return new up1("An empty string is not a valid Instant", text, (byte) 5).toInstant();
        }
        char sign = text.charAt(0);
        int yearStart;
        // The space marks a year given without a sign, so the rules below can tell it apart from
        // '+' and '-'.
        if (sign != '+' && sign != '-') {
            yearStart = 0;
            sign = ' ';
        } else {
            yearStart = 1;
        }
        int year = 0;
        int index;
        for (index = yearStart; index < text.length(); index++) {
            char digit = text.charAt(index);
            if ('0' > digit || digit >= ':') {
                break;
            }
            // The character ':' directly follows '9', so the loop takes only ASCII digits, and
            // subtracting 48 turns each one into its value.
            year = year * 10 + (text.charAt(index) - 48);
        }
        int yearDigits = index - yearStart;
        if (yearDigits > 10) {
            return cg6.D(text, "Expected at most 10 digits for the year number, got " + yearDigits + " digits").toInstant();
        }
        // Any 10-digit year must start with 0 or 1. That keeps it at most 1999999999, below
        // Integer.MAX_VALUE, so the accumulation above cannot overflow.
        if (yearDigits == 10 && text.charAt(yearStart) >= '2') {
            return cg6.D(text, "Expected at most 9 digits for the year number or year 1000000000, got " + yearDigits + " digits").toInstant();
        }
        // An unsigned year needs exactly 4 digits, and '+' needs more than 4. So 2024 and -0044
        // pass, while +2024 and 12024 fail.
        if (yearDigits < 4) {
            return cg6.D(text, "The year number must be padded to 4 digits, got " + yearDigits + " digits").toInstant();
        }
        if (sign == '+' && yearDigits == 4) {
            return cg6.D(text, "The '+' sign at the start is only valid for year numbers longer than 4 digits").toInstant();
        }
        if (sign == ' ' && yearDigits != 4) {
            return cg6.D(text, "A '+' or '-' sign is required for year numbers longer than 4 digits").toInstant();
        }
        if (sign == '-') {
            year = -year;
        }
        // From index, the fixed part -MM-DD'T'HH:MM:SS takes 15 characters. Requiring index+16
        // therefore guarantees a character after the seconds, and it is also where fraction digits
        // begin.
        int fractionStart = index + 16;
        if (text.length() < fractionStart) {
            return cg6.D(text, "The input string is too short").toInstant();
        }
        // The separators sit at index, +3, +6, +9 and +12. They are checked in that order, and the
        // first mismatch is returned.
        je2 result = cg6.C(text, "'-'", index, new j32((byte) 8));
        if (result == null) {
            result = cg6.C(text, "'-'", index + 3, new j32((byte) 9));
        }
        if (result == null) {
            result = cg6.C(text, "'T' or 't'", index + 6, new j32((byte) 10));
        }
        if (result == null) {
            result = cg6.C(text, "':'", index + 9, new j32((byte) 11));
        }
        if (result == null) {
            result = cg6.C(text, "':'", index + 12, new j32((byte) 12));
        }
        if (result != null) {
            return result.toInstant();
        }
        // Each of the ten positions in cg6.D, relative to index, must hold a digit before any
        // field is read.
        int[] digitOffsets = cg6.D;
        for (int k = 0; k < 10; k++) {
            result = cg6.C(text, "an ASCII digit", index + digitOffsets[k], new j32((byte) 13));
            if (result != null) {
                return result.toInstant();
            }
        }
        int month = cg6.E(text, index + 1);
        int day = cg6.E(text, index + 4);
        int hour = cg6.E(text, index + 7);
        int minute = cg6.E(text, index + 10);
        int second = cg6.E(text, index + 13);
        // index now points just past the seconds, at either '.' or the start of the offset.
        index += 15;
        int nanos;
        if (text.charAt(index) == '.') {
            index = fractionStart;
            int fraction = 0;
            for (; index < text.length(); index++) {
                char digit = text.charAt(index);
                if ('0' > digit || digit >= ':') {
                    break;
                }
                fraction = fraction * 10 + (text.charAt(index) - 48);
            }
            int fractionDigits = index - fractionStart;
            if (1 > fractionDigits || fractionDigits >= 10) {
                return cg6.D(text, "1..9 digits are supported for the fraction of the second, got " + fractionDigits + " digits").toInstant();
            }
            // With at most 9 digits, fraction stays below 1000000000. It is scaled by the cg6.C
            // entry for 9 minus the digit count; ".5", for example, uses entry 8.
            nanos = fraction * cg6.C[9 - fractionDigits];
        } else {
            nanos = 0;
        }
        if (index >= text.length()) {
            return cg6.D(text, "The UTC offset at the end of the string is missing").toInstant();
        }
        char offsetSign = text.charAt(index);
        int offsetSeconds;
        if (offsetSign == '+' || offsetSign == '-') {
            // This length includes the sign, so "+05", "+05:30" and "+05:30:15" give 3, 6 and 9.
            // That is why only multiples of 3 up to 9 pass.
            int offsetLength = text.length() - index;
            if (offsetLength > 9) {
                return cg6.D(text, "The UTC offset string \"" + cg6.R(text.subSequence(index, text.length()).toString(), 16) + "\" is too long").toInstant();
            }
            if (offsetLength % 3 != 0) {
                return cg6.D(text, "Invalid UTC offset string \"" + text.subSequence(index, text.length()).toString() + "\"").toInstant();
            }
            int[] colonOffsets = cg6.E;
            // Both table-driven loops stop at the end of the text, so a short offset is checked
            // only as far as it goes.
            for (int k = 0; k < 2; k++) {
                int position = index + colonOffsets[k];
                if (position >= text.length()) {
                    break;
                }
                if (text.charAt(position) != ':') {
                    return cg6.D(text, lq3.u("Expected ':' at index ", position, ", got '").append(text.charAt(position)).append('\'').toString()).toInstant();
                }
            }
            int[] offsetDigitOffsets = cg6.F;
            for (int k = 0; k < 6; k++) {
                int position = offsetDigitOffsets[k] + index;
                if (position >= text.length()) {
                    break;
                }
                char digit = text.charAt(position);
                if ('0' > digit || digit >= ':') {
                    return cg6.D(text, lq3.u("Expected an ASCII digit at index ", position, ", got '").append(text.charAt(position)).append('\'').toString()).toInstant();
                }
            }
            int offsetHours = cg6.E(text, index + 1);
            int offsetMinutes = offsetLength > 3 ? cg6.E(text, index + 4) : 0;
            int offsetSecondsOfMinute = offsetLength > 6 ? cg6.E(text, index + 7) : 0;
            if (offsetMinutes > 59) {
                return cg6.D(text, "Expected offset-minute-of-hour in 0..59, got " + offsetMinutes).toInstant();
            }
            if (offsetSecondsOfMinute > 59) {
                return cg6.D(text, "Expected offset-second-of-minute in 0..59, got " + offsetSecondsOfMinute).toInstant();
            }
            // Hours up to 17 pass with any minutes, but 18 passes only as exactly 18:00:00. So
            // "+18:00" is accepted and "+18:01" is not.
            if (offsetHours > 17 && (offsetHours != 18 || offsetMinutes != 0 || offsetSecondsOfMinute != 0)) {
                return cg6.D(text, "Expected an offset in -18:00..+18:00, got " + text.subSequence(index, text.length()).toString()).toInstant();
            }
            // For example, "-05:30" gives (1800 + 18000 + 0) * -1 = -19800.
            offsetSeconds = (offsetMinutes * 60 + offsetHours * 3600 + offsetSecondsOfMinute) * (offsetSign == '-' ? -1 : 1);
        } else {
            if (offsetSign != 'Z' && offsetSign != 'z') {
                return cg6.D(text, "Expected the UTC offset at position " + index + ", got '" + offsetSign + "'").toInstant();
            }
            // Z or z must be the last character; anything after it fails.
            if (text.length() != ++index) {
                return cg6.D(text, "Extra text after the instant at position " + index).toInstant();
            }
            offsetSeconds = 0;
        }
        if (1 <= month && month < 13) {
            if (1 <= day) {
                // The bit test also works for negative years in two's complement, since -4 & 3 is
                // 0. So 2000 is a leap year and 1900 is not.
                boolean leapYear = (year & 3) == 0 && (year % 100 != 0 || year % 400 == 0);
                int daysInMonth = month != 2
                        ? month != 4 && month != 6 && month != 9 && month != 11 ? 31 : 30
                        : leapYear ? 29 : 28;
                if (day <= daysInMonth) {
                    if (hour > 23) {
                        return cg6.D(text, "Expected hour in 0..23, got " + hour).toInstant();
                    }
                    if (minute > 59) {
                        return cg6.D(text, "Expected minute-of-hour in 0..59, got " + minute).toInstant();
                    }
                    if (second > 59) {
                        return cg6.D(text, "Expected second-of-minute in 0..59, got " + second).toInstant();
                    }
                    // days since year 0, then shifted to the Unix epoch
                    long longYear = year;
                    long days = 365L * longYear;
                    if (longYear >= 0L) {
                        // This counts leap days since year 0. For 1970, days reaches 719050 + 5 +
                        // 473 = 719528, which is the constant subtracted below, so 1970-01-01
                        // lands on 0.
                        days = (longYear + 399L) / 400L + ((longYear + 3L) / 4L - (longYear + 99L) / 100L) + days;
                    } else {
                        days = days - (longYear / -400L + (longYear / -4L - longYear / -100L));
                    }
                    // The formula assumes 30.5-day months and the lines below correct for
                    // February. March gives 739 / 12 = 61, minus 2 in a common year, which is 59,
                    // the days of January and February.
                    days += (month * 367 - 362) / 12;
                    days += day - 1;
                    if (month > 2) {
                        if (leapYear) {
                            days += -1L;
                        } else {
                            days += -2L;
                        }
                    }
                    // Subtracting offsetSeconds turns local time into UTC; "+05:30" removes 19800
                    // seconds.
                    return new ie2(nanos, (days - 719528L) * 86400L + (minute * 60 + hour * 3600 + second) - offsetSeconds).toInstant();
                }
            }
            return cg6.D(text, lq3.v("Expected a valid day-of-month for month ", month, " of year ", year, ", got ").append(day).toString()).toInstant();
        }
        return cg6.D(text, "Expected a month number in 1..12, got " + month).toInstant();
    }

    @Override
    public ex5 a(rc0 configuration) {
        // The casts throw ClassCastException if the configuration holds other types.
        Context context = (Context) configuration.d;
        String name = (String) configuration.e;
        ja callback = (ja) configuration.f;
        return new uz1(context, name, callback, configuration.b, configuration.c);
    }

    @Override
    public Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the platform's default lookup. An unknown algorithm raises
        // NoSuchAlgorithmException from getInstance.
        switch (kind) {
            case 3:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            case 4:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            default:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
        }
    }

    @Override
    public boolean c(in3 item) {
        return false;
    }

    @Override
    public int d() {
        return 8;
    }

    @Override
    public boolean f(in3 item) {
        return ve6.G(og1.d(z20.J(item), false));
    }

    @Override
    public void g(pn3 node, ArrayList list) {
    }

    @Override
    public void h(yv2 node, long position, c62 result, int mode, boolean flag) {
        fc nodes = node.U;
        u14 target = (u14) nodes.e;
        long localPosition = target.c1(position);
        ((u14) nodes.e).l1(u14.r0, localPosition, result, 1, flag);
    }

    @Override
    public boolean i() {
        return true;
    }

    @Override
    public boolean j(c62 result, yv2 node) {
        return false;
    }

    @Override
    public boolean k(yv2 node) {
        ae5 configuration = node.x();
        // A node without a configuration counts as true; false results only when a configuration
        // exists and r is set.
        return !(configuration != null && configuration.r);
    }

    @Override
    public ge2 l() {
        // The current time goes through the same floor and clamp steps as any other millisecond
        // value.
        return fromEpochMillis(System.currentTimeMillis());
    }

    @Override
    public w93 n(String name) {
        return ls3.i;
    }

    @Override
    public boolean o() {
        boolean belowLimit;
        synchronized (tq1.a) {
            // The count is tested before it grows, so after a reset the re-count happens on the
            // 31st call unless 30 seconds pass first.
            int count = tq1.c;
            tq1.c = count + 1;
            // re-count the directory entries every 30 calls or 30 seconds
            if (count >= 30 || SystemClock.uptimeMillis() > tq1.d + 30000) {
                tq1.c = 0;
                tq1.d = SystemClock.uptimeMillis();
                String[] list = tq1.b.list();
                // A null listing counts as zero entries, which makes the cached answer true.
                if (list == null) {
                    list = new String[0];
                }
                // The cached answer is true below 800 entries, and later calls return it without
                // listing again until the next re-count.
                tq1.e = list.length < 800;
            }
            belowLimit = tq1.e;
        }
        return belowLimit;
    }

    @Override
    public boolean p(char c) {
        switch (kind) {
            case 10:
                return ym6.k(c);
            default:
                // True for any char above 0xFF: 0xE9 gives false, 0x100 gives true.
                return c >>> 8 != 0;
        }
    }

    @Override
    public boolean q(mk5 size) {
        ve6 width = size.a;
        ve6 height = size.b;
        // Both sides must exceed 100. A side that is not a y81 counts as Integer.MAX_VALUE and
        // passes, so only a y81 of 100 or less, such as width 80, gives false.
        return (width instanceof y81 ? ((y81) width).t : Integer.MAX_VALUE) > 100 && (height instanceof y81 ? ((y81) height).t : Integer.MAX_VALUE) > 100;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void x(z70 event) {
    }
}
