/*
 * Base for Room type converters that store a single T as Gson JSON. The Class<T> passed in tells
 * Gson which type to build.
 */
package tj.alif.mobi.core.localstorage.utils

import androidx.room.TypeConverter

import com.google.gson.Gson

abstract class ObjectConverter<T>(private val typeToken: Class<T>) {

    private val gson = Gson()

    @TypeConverter
    fun jsonToObject(value: String): T? {
        // Gson writes null as "null", so that text and empty text both read back as null.
        return if (value == "null" || value.isEmpty()) {
            null
        } else {
            gson.fromJson(value, typeToken)
        }
    }

    @TypeConverter
    fun objectToJson(value: T?): String {
        return gson.toJson(value)
    }
}
