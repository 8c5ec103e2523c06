/*
 * Stores a Date as its epoch milliseconds and rebuilds it from that Long.
 */
package tj.alif.mobi.core.database.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun dateToString(value: Date): Long = value.time

    @TypeConverter
    fun stringToDate(value: Long): Date = Date(value)
}
