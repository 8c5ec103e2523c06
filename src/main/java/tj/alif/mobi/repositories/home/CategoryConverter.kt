/*
 * Converts category payload lists to and from JSON with Gson.
 */
package tj.alif.mobi.repositories.home

import com.google.gson.Gson

class CategoryConverter {
    /**
     * Gson parses first, then an empty or "null" input string yields null instead of a list.
     */
    fun jsonToList(value: String): List<CategoryPayload?>? =
        Gson().fromJson(value, Array<CategoryPayload>::class.java).takeUnless { value == "null" || value.isEmpty() }?.toList()

    fun listToJson(list: List<CategoryPayload?>?): String = Gson().toJson(list)
}
