/*
 * Room type converter that stores ExtraInfo as a JSON text column and reads it back with Gson.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import tj.alif.mobi.core.model.common.ExtraInfo

class Converters {
    @TypeConverter
    fun fromExtraInfo(extraInfo: ExtraInfo?): String {
        return Gson().toJson(extraInfo)
    }

    @TypeConverter
    fun toExtraInfo(data: String?): ExtraInfo? {
        // A NULL column maps straight to a null ExtraInfo, without calling Gson.
        if (data == null) return null
        return Gson().fromJson(data,ExtraInfo::class.java)
    }
}
