package tj.alif.mobi.core.ui.components.alifcalendar

import java.util.Date

/**
 * The flat list the picker shows: each month is a Month title, then Empty slots up to the weekday
 * of its first day, then one Day per date.
 */
sealed class CalendarEntity {

    /** [label] is the month and year, e.g. "may 2024"; the holder capitalizes it. */
    data class Month(val label: String) : CalendarEntity()

    /**
     * [label] is the day of month, [prettyLabel] the date as the listeners receive it
     * (e.g. "12 Jan 2024"). [isRange] is true on a START day when an END day follows.
     */
    data class Day(
        val label: String,
        val prettyLabel: String,
        val date: Date,
        var state: DateState = DateState.ENABLED,
        var selection: SelectionType = SelectionType.NONE,
        var isRange: Boolean = false
    ) : CalendarEntity()

    object Empty : CalendarEntity()
}
