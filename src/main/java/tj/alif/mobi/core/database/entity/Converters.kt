package tj.alif.mobi.core.database.entity

import com.google.gson.Gson
import tj.alif.mobi.core.model.common.ExtraInfo

class Converters {
    /**
     * Stores ExtraInfo as JSON text; toExtraInfo reads the same form back.
     */
    fun fromExtraInfo(extraInfo: ExtraInfo): String {
        return Gson().toJson(extraInfo)
    }

    fun toExtraInfo(data: String): ExtraInfo {
        return Gson().fromJson(data,ExtraInfo::class.java)
    }
}
