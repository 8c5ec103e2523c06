/*
 * Converts UiSectionsModel to and from JSON text with Gson.
 */
package tj.alif.mobi.repositories.transfer

import com.google.gson.Gson

class UiSectionsModelConverter {

    fun jsonToList(value: String): UiSectionsModel?{
        // Gson writes a null model as the text null, so this check maps that text, and empty
        // input, back to null.
        return if (value != "null" && !value.isNullOrEmpty()){
            Gson().fromJson(value, UiSectionsModel::class.java)
        } else
            null
    }

    fun listToJson(model: UiSectionsModel?): String {
        return Gson().toJson(model)
    }
}
