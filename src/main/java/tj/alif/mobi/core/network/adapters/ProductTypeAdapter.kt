/*
 * Reads a JSON string into a ProductType through toProductType and writes the enum constant's name
 * back as a string.
 */
package tj.alif.mobi.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import tj.alif.mobi.core.model.enums.ProductType
import tj.alif.mobi.core.model.enums.toProductType

object ProductTypeAdapter {

    @FromJson
    fun fromJson(reader: JsonReader) : ProductType?{
        // A null token is consumed and gives a null ProductType, so toProductType sees only
        // non-null strings.
        return if (reader.peek() != JsonReader.Token.NULL) {
            // token is not NULL
            reader.nextString().toProductType()
        } else {
            reader.nextNull<Unit>() // skip NULL token
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: ProductType){
        writer.value(value.name)
    }
}
