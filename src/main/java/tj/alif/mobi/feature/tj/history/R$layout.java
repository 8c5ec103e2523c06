/*
 * Two layout id constants for the history package, held as compile-time ints.
 */
package tj.alif.mobi.feature.tj.history;

public final class R$layout {
    public static final int history_details_tj_fragment = 2131558666;
    public static final int main_calendar_history = 2131558717;
}
