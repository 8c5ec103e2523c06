/*
 * Base for Room type converters that store a List<T> as a Gson JSON array. Subclasses pass the
 * Array<T> class so Gson knows the element type despite erasure.
 */
package tj.alif.mobi.core.localstorage.utils

import androidx.room.TypeConverter

import com.google.gson.Gson

abstract class DataConverter<T>(private val typeToken: Class<Array<T>>) {

    private val gson = Gson()

    @TypeConverter
    fun jsonToList(value: String): List<T>? {
        // Gson writes a null list as the text "null", so both that and empty text read back as
        // null.
        return if (value == "null" || value.isEmpty()) {
            null
        } else {
            val objects = gson.fromJson(value, typeToken)
            objects.toList()
        }
    }

    @TypeConverter
    fun listToJson(value: List<T>?): String {
        return gson.toJson(value)
    }
}
