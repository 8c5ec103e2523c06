/*
 * Maps java.util.Date to and from a second-precision date-time string with a literal T separator,
 * and FACTORY supplies the adapter to Moshi only for the exact Date class.
 */
package tj.alif.mobi.networking.custom.transformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter : JsonAdapter<Date?>() {

    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Date>()
        val millis = reader.nextString()
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared; the default time zone applies, and parse throws ParseException on text it
        // cannot read.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        return formatter.parse(millis)
    }

    override fun toJson(writer: JsonWriter, date: Date?) {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        writer.value(date?.let { formatter.format(it) })
    }

    companion object {
        /**
         * This factory supplies a DateAdapter for Date types, to be added
         * to a Moshi instance.
         */
        val FACTORY = Factory { type: Type, _, _ ->
            if (type == Date::class.java) {
                DateAdapter()
            } else {
                null
            }
        }
    }
}
