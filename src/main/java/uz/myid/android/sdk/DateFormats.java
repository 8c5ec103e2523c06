/*
 * Holds two shared yyMMdd formatters in the US locale that differ only in how a two-digit year is
 * placed in a century. Both are created once during class initialization and are reused by every
 * caller.
 */
package uz.myid.android.sdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class DateFormats {
    public static final SimpleDateFormat centuryWindowDateFormat;
    public static final SimpleDateFormat plainDateFormat;

    static {
        // Two-digit years resolve into the hundred years before now.
        SimpleDateFormat centuryWindowDateFormat2 = new SimpleDateFormat("yyMMdd", Locale.US);
        Calendar dateNow = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so this moves the current instant back exactly 100 years
        // before it becomes the window start.
        dateNow.add(1, -100);
        centuryWindowDateFormat2.set2DigitYearStart(dateNow.getTime());
        centuryWindowDateFormat = centuryWindowDateFormat2;
        // Keeps SimpleDateFormat's default two-digit-year window, so the same text can land in a
        // different century here than in the field above.
        plainDateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
    }
}
