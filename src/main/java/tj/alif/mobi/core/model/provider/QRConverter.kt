/*
 * Lets Room store QR as Gson JSON text. Gson writes a null QR as "null", and reading turns that
 * text, like empty text, back into null.
 */
package tj.alif.mobi.core.model.provider

import androidx.room.TypeConverter
import com.google.gson.Gson

class QRConverter {

    @TypeConverter
    fun jsonToObject(value: String?): QR? {
        if (value == null || value == "null" || value.isEmpty()) {
            return null
        }

        return Gson().fromJson(value, QR::class.java)
    }

    @TypeConverter
    fun objectToJson(value: QR?): String {
        return Gson().toJson(value)
    }
}
