package j$.time;

import j$.time.format.DateTimeFormatterBuilder;
import j$.time.format.TextStyle;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.q;
import j$.time.temporal.r;

import java.util.Locale;

/**
 * A day-of-week, such as 'Tuesday'.
 * <p>
 * {@code DayOfWeek} is an enum representing the 7 days of the week -
 * Monday, Tuesday, Wednesday, Thursday, Friday, Saturday and Sunday.
 * <p>
 * In addition to the textual enum name, each day-of-week has an {@code int} value.
 * The {@code int} value follows the ISO-8601 standard, from 1 (Monday) to 7 (Sunday).
 * <p>
 * <b>Do not use {@code ordinal()} to obtain the numeric representation of {@code DayOfWeek}.
 * Use {@code getValue()} instead.</b>
 * <p>
 * This enum provides access to the localized textual representation of the day-of-week.
 * <p>
 * This enum is immutable and thread-safe.
 */
public enum DayOfWeek implements TemporalAccessor, j$.time.temporal.j {

    /**
     * The singleton instance for the day-of-week of Monday.
     * This has the numeric value of {@code 1}.
     */
    MONDAY,
    /**
     * The singleton instance for the day-of-week of Tuesday.
     * This has the numeric value of {@code 2}.
     */
    TUESDAY,
    /**
     * The singleton instance for the day-of-week of Wednesday.
     * This has the numeric value of {@code 3}.
     */
    WEDNESDAY,
    /**
     * The singleton instance for the day-of-week of Thursday.
     * This has the numeric value of {@code 4}.
     */
    THURSDAY,
    /**
     * The singleton instance for the day-of-week of Friday.
     * This has the numeric value of {@code 5}.
     */
    FRIDAY,
    /**
     * The singleton instance for the day-of-week of Saturday.
     * This has the numeric value of {@code 6}.
     */
    SATURDAY,
    /**
     * The singleton instance for the day-of-week of Sunday.
     * This has the numeric value of {@code 7}.
     */
    SUNDAY;

    /**
     * Private cache of all the constants.
     */
    private static final DayOfWeek[] a_2 = DayOfWeek.values();

    /**
     * Obtains an instance of {@code DayOfWeek} from an {@code int} value.
     *
     * @param dayOfWeek the day-of-week to represent from 1 (Monday) to 7 (Sunday)
     * @return the day-of-week singleton, not null
     * @throws c if the day-of-week is invalid
     */
    public static DayOfWeek l(int dayOfWeek) {
        // Rejects 0, 8 and negatives before indexing; without this check the array lookup would
        // throw an index error instead of c.
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            throw new c("Invalid value for DayOfWeek: " + dayOfWeek);
        }
        // Values 1 to 7 map to indexes 0 to 6, so l(7) gives a_2[6], SUNDAY. This relies on the
        // constants being declared Monday first.
        return a_2[dayOfWeek - 1];
    }

    /**
     * Queries this day-of-week using the specified query.
     * <p>
     * The precision query yields {@code ChronoUnit.DAYS}; any other query is
     * handled by the default implementation.
     *
     * @param query  the query to invoke, not null
     * @return the query result, null may be returned (defined by the query)
     */
    @Override
    public final Object e(j$.time.temporal.o query) {
        // The query is matched by identity, so only that exact shared query object yields DAYS.
        if (query == j$.time.temporal.n.e()) {
            return ChronoUnit.DAYS;
        }
        return TemporalAccessor.super.e(query);
    }

    /**
     * Gets the textual representation, using the specified text style and
     * locale for the day-of-week.
     *
     * @param style  the length of the text required, not null
     * @param locale  the locale to use, not null
     * @return the text value of the day-of-week, not null
     */
    public String getDisplayName(TextStyle style, Locale locale) {
        // A new single-field formatter is built on every call; only the day-of-week text is
        // printed, in the given style and locale.
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.l(j$.time.temporal.a.DAY_OF_WEEK, style);
        return builder.w(locale).format(this);
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the numeric value for the day-of-week, from 1 (Monday) to 7 (Sunday).
     * <p>
     * <b>Do not use {@code ordinal()} to obtain the numeric representation of {@code DayOfWeek}.
     * Use {@code getValue()} instead.</b>
     *
     * @return the day-of-week, from 1 (Monday) to 7 (Sunday)
     */
    public int getValue() {
        // The numeric value is tied to declaration order, so reordering the constants would change
        // every value and break l().
        return ordinal() + 1;
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if the specified field is supported.
     * <p>
     * If the field is {@link j$.time.temporal.a#DAY_OF_WEEK DAY_OF_WEEK} then
     * this method returns true; all other {@code j$.time.temporal.a} instances return false.
     * <p>
     * If the field is not a {@code j$.time.temporal.a}, then the result of this method
     * is obtained by invoking {@code b0(TemporalAccessor)} on the field
     * passing {@code this} as the argument.
     *
     * @param field  the field to check, null returns false
     * @return true if the field is supported on this day-of-week, false if not
     */
    @Override
    public final boolean g(j$.time.temporal.m field) {
        // instanceof is false for null, so a null field falls through to the check below and
        // returns false.
        if (field instanceof j$.time.temporal.a) {
            return field == j$.time.temporal.a.DAY_OF_WEEK;
        }
        // Fields outside the a family decide support for themselves.
        return field != null && field.b0(this);
    }

    /**
     * Gets the range of valid values for the specified field.
     * <p>
     * For {@link j$.time.temporal.a#DAY_OF_WEEK DAY_OF_WEEK} the field's own range
     * is returned; other fields are handled by the default implementation.
     *
     * @param field  the field to query the range for, not null
     * @return the range of valid values for the field, not null
     */
    @Override
    public final r j(j$.time.temporal.m field) {
        // Only DAY_OF_WEEK is answered here; the range comes from the field itself.
        if (field == j$.time.temporal.a.DAY_OF_WEEK) {
            return field.H();
        }
        return TemporalAccessor.super.j(field);
    }

    /**
     * Gets the value of the specified field from this day-of-week as an {@code int}.
     * <p>
     * For {@link j$.time.temporal.a#DAY_OF_WEEK DAY_OF_WEEK} the value of the
     * day-of-week, from 1 to 7, is returned; other fields are handled by the
     * default implementation.
     *
     * @param field  the field to get, not null
     * @return the value for the field
     */
    @Override
    public final int k(j$.time.temporal.m field) {
        if (field == j$.time.temporal.a.DAY_OF_WEEK) {
            return getValue();
        }
        return TemporalAccessor.super.k(field);
    }

    /**
     * Gets the value of the specified field from this day-of-week as a {@code long}.
     * <p>
     * If the field is {@link j$.time.temporal.a#DAY_OF_WEEK DAY_OF_WEEK} then the
     * value of the day-of-week, from 1 to 7, will be returned.
     * All other {@code j$.time.temporal.a} instances will throw a {@code q}.
     * <p>
     * If the field is not a {@code j$.time.temporal.a}, then the result of this method
     * is obtained by invoking {@code u(TemporalAccessor)} on the field
     * passing {@code this} as the argument.
     *
     * @param field  the field to get, not null
     * @return the value for the field
     * @throws q if the field is an unsupported {@code j$.time.temporal.a}
     */
    @Override
    public final long h(j$.time.temporal.m field) {
        // A null field fails both checks and reaches field.u(this), which throws
        // NullPointerException.
        if (field == j$.time.temporal.a.DAY_OF_WEEK) {
            return getValue();
        } else if (field instanceof j$.time.temporal.a) {
            throw new q(d.a("Unsupported field: ", field));
        }
        return field.u(this);
    }

    //-----------------------------------------------------------------------
    /**
     * Returns the day-of-week that is the specified number of days after this one.
     * <p>
     * The calculation rolls around the end of the week from Sunday to Monday.
     * The specified period may be negative.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param days  the days to add, positive or negative
     * @return the resulting day-of-week, not null
     */
    public final DayOfWeek q(long days) {
        // Java's % keeps the sign, so amount is in -6..6. Adding 7 makes the sum non-negative
        // before the final % 7. Reducing the long first also keeps huge day counts from
        // overflowing the int cast. Example: SUNDAY (ordinal 6) with -8 days gives amount -1, then
        // (6 + 6) % 7 = 5, which is SATURDAY.
        int amount = (int) (days % 7);
        return a_2[(ordinal() + (amount + 7)) % 7];
    }

    /**
     * Adjusts the specified temporal object to have the same day-of-week as this object,
     * by setting {@link j$.time.temporal.a#DAY_OF_WEEK} to {@link #getValue()}.
     *
     * @param temporal  the target object to be adjusted, not null
     * @return the adjusted object, not null
     */
    @Override
    public final Temporal f(Temporal temporal) {
        // Sets DAY_OF_WEEK on the target to this day's 1-7 value. How other fields move is left to
        // the target's own handling.
        return temporal.a(getValue(), j$.time.temporal.a.DAY_OF_WEEK);
    }
}
