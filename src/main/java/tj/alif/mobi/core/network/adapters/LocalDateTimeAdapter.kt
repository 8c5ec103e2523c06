/*
 * Maps LocalDateTime to text separated by a space, yyyy-MM-dd HH:mm:ss, rather than the ISO 'T'
 * form. Reading and writing use the same pattern, so written values parse back unchanged.
 */
package tj.alif.mobi.core.network.adapters

import android.os.Build
import androidx.annotation.RequiresApi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@RequiresApi(Build.VERSION_CODES.O)
class LocalDateTimeAdapter : JsonAdapter<LocalDateTime>() {
    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        // When the token is not null, it is read as a string. When it is null, it is consumed and
        // null is returned.
        return when (reader.peek() != JsonReader.Token.NULL) {
            true -> {
                // The pattern requires seconds, so text with a 'T' separator or with fractional
                // seconds fails to parse.
                val dateTime = LocalDateTime.parse(
                    reader.nextString(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                )
                dateTime
            }
            false -> {
                reader.nextNull<Unit>()
                return null
            }
        }
    }

    override fun toJson(writer: JsonWriter, time: LocalDateTime?) {
        // Sub-second precision is lost when writing. A null time becomes a JSON null.
        writer.value(time?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    }

    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            if (type == LocalDateTime::class.java) {
                LocalDateTimeAdapter()
            } else {
                null
            }
        }
    }
}
