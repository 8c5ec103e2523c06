/*
 * Reads and writes LocalDate as ISO local date text (year-month-day). It needs API 26 because it
 * uses java.time. The companion factory matches only the LocalDate class.
 */
package tj.alif.mobi.core.network.adapters

import android.os.Build
import androidx.annotation.RequiresApi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RequiresApi(Build.VERSION_CODES.O)
class LocalDateAdapter : JsonAdapter<LocalDate?>() {
    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): LocalDate? {
        // A null token is consumed and gives null. Any other token is read as a string, and text
        // that is not an ISO date throws DateTimeParseException.
        return when (reader.peek()==JsonReader.Token.NULL) {
            false -> {
                LocalDate.parse(reader.nextString(), DateTimeFormatter.ISO_LOCAL_DATE)
            }
            true -> {
                reader.nextNull<Unit>()
                null
            }
        }
    }

    override fun toJson(writer: JsonWriter, date: LocalDate?) {
        // A null date passes null to value(), which Moshi writes as a JSON null.
        writer.value(date?.format(DateTimeFormatter.ISO_LOCAL_DATE))
    }

    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            if (type == LocalDate::class.java) {
                LocalDateAdapter()
            } else {
                null
            }
        }
    }
}
