/*
 * Converts java.util.Date to and from second-precision text in the pattern yyyy-MM-dd'T'HH:mm:ss,
 * which has no zone, so SimpleDateFormat reads and writes it in the default time zone. A new
 * formatter is built on every call.
 */
package tj.alif.mobi.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date? {
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        // A JSON null is consumed and returned as a null Date.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Date>()
        val dateStr = reader.nextString()
        // parse(String) reads from the start and ignores trailing text, so fractional seconds
        // after the pattern are dropped.
        return SimpleDateFormat(dateFormat, Locale.US).parse(dateStr)
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        writer.value(SimpleDateFormat(dateFormat, Locale.US).format(value))
    }

    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            if (type == Date::class.java) {
                DateAdapter()
            } else {
                null
            }
        }
    }
}
