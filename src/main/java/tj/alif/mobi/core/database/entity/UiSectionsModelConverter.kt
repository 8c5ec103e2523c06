/*
 * Lets Room store a UiSectionsModel in one column as a Gson JSON string and read it back.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.TypeConverter
import com.google.gson.Gson

class UiSectionsModelConverter {

    @TypeConverter
    fun jsonToList(value: String?): UiSectionsModel? =
        if (value == null || value == "null" || value.isEmpty()) null else Gson().fromJson(value, UiSectionsModel::class.java)

    @TypeConverter
    fun listToJson(value: UiSectionsModel?): String = Gson().toJson(value)
}
