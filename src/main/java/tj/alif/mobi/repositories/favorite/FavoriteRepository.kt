package tj.alif.mobi.repositories.favorite

import com.google.gson.GsonBuilder
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity
import tj.alif.mobi.core.database.entity.FavoriteEntity
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.domain.data.fav.toData

/**
 * The conversion round-trips through JSON, so only fields with matching serialized names carry
 * over. Entity fields with no match are left unset by Gson.
 */
fun FavoritePayLoad.asInternalModel(): FavoriteEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).copy()
}

fun List<FavoriteEntity>.toListFavoritesData(): List<FavoriteData> = this.map { it.toData() }

fun FavoriteCategoryPayload.asInternalModel(): FavoriteCategoryEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteCategoryEntity::class.java).copy()
}
