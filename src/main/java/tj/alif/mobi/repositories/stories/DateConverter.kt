/*
 * Converts a Date to its epoch milliseconds and back to an equal Date.
 */
package tj.alif.mobi.repositories.stories

import java.util.Date

class DateConverter {
    fun dateToString(value: Date) = value.time

    fun stringToDate(millis: Long) = Date(millis)
}
