package j$.time;

import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAmount;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * A time-based amount of time, such as '34.5 seconds'.
 * <p>
 * This class models a quantity or amount of time in terms of seconds and nanoseconds.
 * <p>
 * The class stores a {@code long} representing seconds and an {@code int}
 * representing nanosecond-of-second.
 * The model is of a directed duration, meaning that the duration may be negative.
 */
public final class Duration
        implements TemporalAmount, Comparable, Serializable {

    /**
     * Constant for a duration of zero.
     */
    public static final Duration c = new Duration(0, 0);
    /**
     * The number of seconds in the duration.
     */
    private final long a;
    /**
     * The number of nanoseconds in the duration, expressed as a fraction of the number of seconds.
     */
    private final int b;

    // The results of these calls are not kept.
    static {
        BigInteger.valueOf(1000000000L);
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
    }

    /**
     * Obtains a {@code Duration} representing a number of seconds.
     * <p>
     * The nanosecond field is set to zero.
     *
     * @param seconds  the number of seconds, positive or negative
     * @return a {@code Duration}, not null
     */
    public static Duration H(long seconds) {
        return r(seconds, 0);
    }

    //-----------------------------------------------------------------------
    // Returns the shared zero instance when both parts are zero.
    private static Duration r(long seconds, int nanoAdjustment) {
        // The OR is zero only when both parts are zero, because the int is sign-extended to long.
        // Every zero result therefore returns the shared c, which toString() depends on.
        if ((seconds | nanoAdjustment) == 0) {
            return c;
        }
        return new Duration(seconds, nanoAdjustment);
    }

    /**
     * Obtains a {@code Duration} from a number of seconds and an adjustment in nanoseconds.
     * <p>
     * Whole seconds contained in the nanosecond adjustment are moved into the seconds,
     * so that the stored nano-of-second is in the range {@code 0} to {@code 999,999,999}.
     *
     * @param seconds  the number of seconds, positive or negative
     * @param nanoAdjustment  the nanosecond adjustment, positive or negative
     * @return a {@code Duration}, not null
     * @throws ArithmeticException if the adjusted number of seconds overflows a {@code long}
     */
    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // floorDiv and floorMod round toward negative infinity, which keeps the nano part in
        // 0..999,999,999. Example: (3 s, -1 ns) becomes 2 s and 999,999,999 ns. addExact throws
        // ArithmeticException when the seconds overflow.
        seconds = Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L));
        nanoAdjustment = Math.floorMod(nanoAdjustment, 1000000000L);
        return r(seconds, (int) nanoAdjustment);
    }

    //-----------------------------------------------------------------------
    /**
     * Obtains a {@code Duration} representing a number of milliseconds.
     * <p>
     * The seconds and nanoseconds are extracted from the specified milliseconds.
     *
     * @param millis  the number of milliseconds, positive or negative
     * @return a {@code Duration}, not null
     */
    public static Duration ofMillis(long millis) {
        // Java's / and % truncate toward zero, so a negative remainder is moved up by borrowing
        // one second. Example: -1 ms becomes -1 s and 999 ms. The largest product here, 999 *
        // 1,000,000, still fits in an int.
        long secs = millis / 1000;
        int mos = (int) (millis % 1000);
        if (mos < 0) {
            mos += 1000;
            secs--;
        }
        return r(secs, mos * 1_000_000);
    }

    /**
     * Obtains a {@code Duration} representing a number of minutes.
     *
     * @param minutes  the number of minutes, positive or negative
     * @return a {@code Duration}, not null
     */
    public static Duration ofMinutes(long minutes) {
        // multiplyExact throws ArithmeticException when minutes * 60 overflows a long.
        return r(Math.multiplyExact(minutes, 60L), 0);
    }

    //-----------------------------------------------------------------------
    /**
     * Obtains a {@code Duration} representing a number of nanoseconds.
     * <p>
     * The seconds and nanoseconds are extracted from the specified nanoseconds.
     *
     * @param nanos  the number of nanoseconds, positive or negative
     * @return a {@code Duration}, not null
     */
    public static Duration u(long nanos) {
        // Same borrow as ofMillis. Example: -1 ns becomes -1 s and 999,999,999 ns.
        long secs = nanos / 1_000_000_000;
        int nos = (int) (nanos % 1_000_000_000);
        if (nos < 0) {
            nos += 1_000_000_000;
            secs--;
        }
        return r(secs, nos);
    }

    /**
     * Constructs an instance with the specified duration.
     *
     * @param seconds  the number of seconds, positive or negative
     * @param nanos  the nano-of-second part
     */
    private Duration(long seconds, int nanos) {
        super();
        this.a = seconds;
        this.b = nanos;
    }

    /**
     * Compares this duration to the specified {@code Duration}.
     * <p>
     * The comparison is based on the seconds, then on the nano-of-second.
     *
     * @param otherDuration  the other duration to compare to, not null
     * @return the comparator value, negative if less, positive if greater
     */
    @Override
    public final int compareTo(Object otherDuration) {
        // A non-Duration argument throws ClassCastException, and null throws NullPointerException
        // at other.a.
        Duration other = (Duration) otherDuration;
        int cmp = Long.compare(this.a, other.a);
        if (cmp != 0) {
            return cmp;
        }
        // Both nano parts are kept in 0..999,999,999, so this subtraction cannot overflow an int.
        return this.b - other.b;
    }

    /**
     * Checks if this duration is equal to the specified {@code Duration}.
     *
     * @param otherDuration  the other duration, null returns false
     * @return true if the other duration is equal to this one
     */
    @Override
    public final boolean equals(Object otherDuration) {
        if (this == otherDuration) {
            return true;
        }
        if (otherDuration instanceof Duration) {
            Duration other = (Duration) otherDuration;
            return this.a == other.a &&
                    this.b == other.b;
        }
        return false;
    }

    /**
     * Gets the nano-of-second part of the duration.
     *
     * @return the nano-of-second part of the duration
     */
    public int getNano() {
        return this.b;
    }

    /**
     * Gets the seconds part of the duration.
     * <p>
     * The length of the duration is stored using two fields - seconds and nanoseconds.
     * The total duration is defined by calling this method and {@link #getNano()}.
     *
     * @return the whole seconds part of the length of the duration, positive or negative
     */
    public long getSeconds() {
        return this.a;
    }

    /**
     * A hash code for this duration.
     *
     * @return a suitable hash code
     */
    @Override
    public final int hashCode() {
        // Folds the high 32 bits of the seconds into the low 32 bits before adding the weighted
        // nanos.
        return ((int) (this.a ^ (this.a >>> 32))) + (51 * this.b);
    }

    /**
     * A string representation of this duration using ISO-8601 seconds
     * based representation, such as {@code PT1M30S}.
     * <p>
     * The format of the returned string will be {@code PTnHnMnS}, where n is
     * the relevant hours, minutes or seconds part of the duration.
     * Any fractional seconds are placed after a decimal point in the seconds section.
     * If a section has a zero value, it is omitted.
     * <p>
     * The Zero Duration will be output as "PT0S".
     *
     * @return an ISO-8601 representation of this duration, not null
     */
    @Override
    public final String toString() {
        // An identity check is enough, because r() returns c for every zero duration.
        if (this == c) {
            return "PT0S";
        }
        // % keeps the sign, so for a negative duration each part is negative or zero. Example:
        // -3661 s gives -1 hours, -1 minutes and -1 seconds, printed as PT-1H-1M-1S.
        long hours = this.a / 3600;
        int minutes = (int) ((this.a % 3600) / 60);
        int secs = (int) (this.a % 60);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours).append('H');
        }
        if (minutes != 0) {
            buf.append(minutes).append('M');
        }
        int nos = this.b;
        // When only hours or minutes are set, the seconds section is omitted, so 3600 s prints
        // PT1H. A length of 2 means only "PT" has been written, so seconds must still be printed.
        if (secs == 0 && nos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // The stored value is secs plus a positive fraction, so the printed whole part is secs +
        // 1. Example: -1 s with 500,000,000 ns is -0.5 s, printed as "-0" to keep the sign; -2 s
        // with 500,000,000 ns prints -1 before the fraction.
        if (secs < 0 && nos > 0) {
            if (secs == -1) {
                buf.append("-0");
            } else {
                buf.append(secs + 1);
            }
        } else {
            buf.append(secs);
        }
        if (nos > 0) {
            int pos = buf.length();
            if (secs < 0) {
                // Both branches give a 10-digit number whose last nine digits are the fraction, so
                // leading zeros survive. Example: nos 500,000,000 on a negative value gives
                // 1,500,000,000, which becomes ".5"; nos 5 on a positive value gives
                // 1,000,000,005, which becomes ".000000005".
                buf.append(2000000000 - ((long) nos));
            } else {
                buf.append(((long) nos) + 1000000000L);
            }
            // Trailing zeros are dropped. The loop stops before pos because nos > 0 makes the last
            // nine digits non-zero.
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            // The leading '1' of the 10-digit number is replaced by the decimal point.
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }

    public long toMillis() {
        // Nanos below a whole millisecond are truncated. Example: -1 s with 500,000,000 ns gives
        // -1000 + 500 = -500 ms. Both exact operations throw ArithmeticException on long overflow.
        return Math.addExact(Math.multiplyExact(this.a, 1000L), this.b / 1000000);
    }

    // Applies the seconds, then the nanos, through Temporal.c; zero parts are skipped.
    @Override
    public final Temporal l(Temporal temporal) {
        if (this.a != 0) {
            temporal = temporal.c(this.a, ChronoUnit.SECONDS);
        }
        if (this.b != 0) {
            temporal = temporal.c(this.b, ChronoUnit.NANOS);
        }
        return temporal;
    }

    /**
     * Applies this duration to the specified temporal object through {@code Temporal.b}.
     * <p>
     * The seconds are applied first, then the nanos.
     * Only non-zero amounts are applied.
     *
     * @param temporal  the temporal object to adjust, not null
     * @return an object of the same type with the adjustment made, not null
     */
    @Override
    public final Temporal q(Temporal temporal) {
        if (this.a != 0) {
            temporal = temporal.b(this.a, ChronoUnit.SECONDS);
        }
        if (this.b != 0) {
            temporal = temporal.b(this.b, ChronoUnit.NANOS);
        }
        return temporal;
    }
}
