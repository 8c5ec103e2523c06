/*
 * Lets Room store a Salom as a JSON string in one column and rebuild it with Gson.
 */
package tj.alif.mobi.core.model.provider

import androidx.room.TypeConverter
import com.google.gson.Gson

class SalomConverter {

    @TypeConverter
    fun jsonToObject(value: String?): Salom? {
        // objectToJson(null) writes the text "null", so that value, an empty string and a null
        // column all read back as null.
        if(value == null || value == "null" || value.isEmpty()){
            return null
        }
        return Gson().fromJson(value, Salom::class.java)
    }

    @TypeConverter
    fun objectToJson(value: Salom?): String {
        return Gson().toJson(value)
    }
}
