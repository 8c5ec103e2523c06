/*
 * Stores typed lists in Room as JSON text with Gson. Subclasses pass an array class so Gson can
 * read the element type at runtime.
 */
package tj.alif.mobi.core.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson

abstract class DataConverter<T>(
    private val typeToken: Class<Array<T>>
) {
    private val gson = Gson()

    @TypeConverter
    fun jsonToList(value: String?): List<T>? {
        // A null column, the text "null" or an empty string all read back as a null list.
        return if (value == null || value == "null" || value.isEmpty()) null
        else {
            val objects = gson.fromJson(value, typeToken)
            objects.toList()
        }
    }

    @TypeConverter
    fun listToJson(value: List<T>?): String = gson.toJson(value)
}
