package tj.alif.mobi.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/**
 * A JSON null becomes 0.0, so an absent value reads the same as a real zero.
 */
object NullDoubleToZeroAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Double{
        return when (reader.peek() != JsonReader.Token.NULL) {
            true -> { // token is not NULL
                reader.nextDouble() // return double
            }
            false -> {
                reader.nextNull<Double>() // skip NULL token
                0.0  // null becomes zero
            }
        }
    }
}
