package tj.alif.mobi.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/**
 * A JSON null becomes "", so callers cannot tell a null from an empty string sent by the server.
 */
object NullToEmptyStringAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): String{
        return when (reader.peek() != JsonReader.Token.NULL) {
            true -> { // token is not NULL
                reader.nextString() // return string
            }
            false -> {
                reader.nextNull<Unit>() // skip NULL token
                ""  // null becomes empty string
            }
        }
    }
}
