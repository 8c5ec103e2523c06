/*
 * Declares a second favorites contract that reads cached or loaded lists as plain flows of
 * FavoriteData, with no Resource wrapping. Create, update and delete report only success or
 * failure through ResultData<Unit>. The pinned-transfer queries filter by type, and search is
 * optional.
 */
package tj.alif.mobi.domain.usecase.favorites.uz

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.favorite.FavoriteData

interface FavoritesUzUseCase {
    fun loadCachedFavoritesWithOutCategory(): Flow<List<FavoriteData>>

    fun searchPinnedTransfers(
        type: String,
        search: String = "",
    ): Flow<List<FavoriteData>>

    fun createFavorite(favoriteData: FavoriteData): Flow<ResultData<Unit>>

    /**
     * Emits Unit only as a completion signal and carries no data.
     */
    fun updateBalanceFavorites(): Flow<Unit>

    fun deleteFavorites(uuid: String): Flow<ResultData<Unit>>

    fun updateFavorite(favoriteData: FavoriteData): Flow<ResultData<Unit>>

    fun loadCachedPinnedTransfers(
        type: String,
        search: String = "",
    ): Flow<List<FavoriteData>>

    fun loadPinnedTransferAsync(
        type: String,
        search: String = "",
    ): Flow<List<FavoriteData>>
}
