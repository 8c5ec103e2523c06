/*
 * Stores the app data as one Room row in table appdata and converts it to the AppDataPayload model
 * through a Gson round trip.
 */
package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.GsonBuilder
import tj.alif.mobi.core.model.appdata.AppConfig
import tj.alif.mobi.core.model.appdata.AppDataPayload
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad

/**
 * uniqueId defaults to 1, so every row built without an id gets the same primary key. appConfig
 * columns are embedded without a prefix, while the cache version columns get cache_.
 */
@Keep
@Entity(tableName = "appdata")
data class AppDataEntity(
    @PrimaryKey
    val uniqueId: Int? = 1,
    var cards: List<CardPayload>? = null,
    var visaOrders: List<VisaOrder>? = null,
    val ui: UiSectionsModel? = null,
    var favorites: List<FavoritePayLoad>? = null,
    @Embedded
    val appConfig: AppConfig? = null,
    @Embedded(prefix = "cache_")
    val appDataCacheVersions: AppDataCacheVersions? = null,
) {
    fun asExternalModel(): AppDataPayload {
        val gson = GsonBuilder().create()
        // The JSON uses this entity's field names, and parsing it as AppDataPayload matches fields
        // by those names. Fields with no matching name in AppDataPayload are ignored.
        val toJson = gson.toJson(this)
        val fromJson = gson.fromJson(toJson, AppDataPayload::class.java)
        return fromJson.copy()
    }
}
