package tj.alif.mobi.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

object NullToZeroIntAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Int{
        // nextInt throws for a fractional value such as 1.5 or one outside Int range; JSON null
        // becomes 0.
        return when (reader.peek() != JsonReader.Token.NULL) {
            true -> { // token is not NULL
                reader.nextInt() // return int
            }
            false -> {
                reader.nextNull<Double>() // skip NULL token
                0  // null becomes zero
            }
        }
    }
}
