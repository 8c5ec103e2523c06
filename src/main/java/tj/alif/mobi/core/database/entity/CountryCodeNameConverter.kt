/*
 * Room converter that stores CountryNames as JSON text through Gson and parses that text back into
 * an object.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import tj.alif.mobi.core.model.config.CountryNames

class CountryCodeNameConverter {

    @TypeConverter
    fun jsonToObject(value: String?): CountryNames? {
        // Empty text and the literal "null", which Gson writes when objectToJson gets a null
        // object, both count as no value.
        return if (value != null && value != "null" && value.isNotEmpty()) {
            Gson().fromJson(value, CountryNames::class.java)
        } else {
            null
        }
    }

    @TypeConverter
    fun objectToJson(value: CountryNames?): String {
        return Gson().toJson(value)
    }
}
