/*
 * Stores one MobileData object in a Room column as Gson JSON. A null object is written as the text
 * "null".
 */
package tj.alif.mobi.core.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson

import tj.alif.mobi.core.model.provider.MobileData

class MobileDataConverter {

    @TypeConverter
    fun jsonToObject(value: String?): MobileData? {
        // That text, a null column or an empty string all read back as null.
        return if (value == null || value == "null" || value.isEmpty()) null
        else {
            val objects = Gson().fromJson(value, MobileData::class.java)
            objects
        }
    }

    @TypeConverter
    fun objectToJson(value: MobileData?): String = Gson().toJson(value)

}
