/*
 * Room type converters that store a FavoritePayLoad list as a JSON array string and read it back,
 * using a new Gson each call.
 */
package tj.alif.mobi.repositories.favorite

import androidx.room.TypeConverter
import com.google.gson.Gson

class FavoriteConverter {

    @TypeConverter
    fun jsonToList(value: String): List<FavoritePayLoad>? {
        return when {
            // Gson writes a null list as the text "null", so both that and an empty string read
            // back as null.
            value == "null" || value.length == 0 -> null
            else -> {
                Gson().fromJson(value, Array<FavoritePayLoad>::class.java).toList()
            }
        }
    }

    @TypeConverter
    fun listToJson(list: List<FavoritePayLoad>?): String {
        return Gson().toJson(list)
    }

}
