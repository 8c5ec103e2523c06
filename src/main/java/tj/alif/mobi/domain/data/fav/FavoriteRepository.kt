/*
 * Declares the favorites contract: Flow reads and edits that emit favorite lists, suspend calls
 * that cache, create or reorder favorites, and a success message that is written by
 * setSnackBarMessage and read back through successSnackBarMessage.
 */
package tj.alif.mobi.domain.data.fav

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad

interface FavoriteRepository {

    fun getFavorites(): Flow<List<FavoriteData>>

    fun loadFavorites(): Flow<List<FavoriteData>>

    fun loadMyHome(): Flow<List<FavoriteCategoryPayload>>

    suspend fun cacheFavorites()

    suspend fun cacheMyHomes()

    suspend fun createFavorite(favorite: FavoriteData): FavoriteModel?

    fun updateFavorite(favorite: FavoriteData): Flow<List<FavoriteData>>
    fun deleteFavorite(uuid: String): Flow<List<FavoriteData>>

    suspend fun updateFavoriteOrder(favoriteList: List<FavoritePayLoad>)
    suspend fun setSnackBarMessage(msg: String)
    fun successSnackBarMessage(): Flow<String>

}
