/*
 * Converts card payload lists to and from JSON with Gson.
 */
package tj.alif.mobi.repositories.card

import com.google.gson.Gson

class CardConverter {
    fun jsonToList(value: String): List<CardPayload>? {
        // Gson writes a null list as "null", so that text and empty input both give null.
        return if (value != "null" && value.isNotEmpty()) {
            Gson().fromJson(value, Array<CardPayload>::class.java).toList()
        } else {
            null
        }
    }

    fun listToJson(list: List<CardPayload>?): String {
        return Gson().toJson(list)
    }
}
