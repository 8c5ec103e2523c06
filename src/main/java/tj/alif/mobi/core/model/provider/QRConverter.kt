package tj.alif.mobi.core.model.provider

import com.google.gson.Gson

class QRConverter {

    fun jsonToObject(value: String): QR? {
        // Gson writes a null QR as the text "null", so both map back to null.
        if (value == "null" || value.isEmpty()) {
            return null
        }

        return Gson().fromJson(value, QR::class.java)
    }

    fun objectToJson(value: QR?): String {
        return Gson().toJson(value)
    }
}
