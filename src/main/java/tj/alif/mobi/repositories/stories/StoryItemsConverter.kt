/*
 * Turns story item lists into Gson JSON strings and back.
 */
package tj.alif.mobi.repositories.stories

import com.google.gson.Gson

class StoryItemsConverter {

    fun jsonToList(value: String): List<StoryItem>? {

        // listToJson writes "null" for a null list, so that text and an empty string both read
        // back as null.
        if(value == "null" || value.isEmpty()) {
            return null
        }

        val gson = Gson()

        return gson.fromJson(value, Array<StoryItem>::class.java).toList()

    }

    fun listToJson(list: List<StoryItem>?) : String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
