/*
 * Declares the favorites operations. Each create, delete and update call returns a flow of
 * Resource wrapping a favorites list. Order changes and snackbar resets are suspend calls, and the
 * snackbar message is exposed as a flow of nullable strings.
 */
package tj.alif.mobi.domain.usecase.favorites

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.favorite.FavoriteData

interface FavoritesUseCase {
    fun loadFavorites(): Flow<Resource<List<FavoriteData>>>
    suspend fun updateFavoriteOrder(favoriteList: List<FavoriteData>)
    suspend fun resetSnackBarMessage()
    suspend fun getFavoriteByServiceId(uuid: Int): FavoriteData?
    fun getSnackBarSuccessMessage(): Flow<String?>
    fun createFavorite(favorite: FavoriteData): Flow<Resource<List<FavoriteData>>>
    fun deleteFavorite(id: String): Flow<Resource<List<FavoriteData>>>
    fun updateFavorite(favorite: FavoriteData): Flow<Resource<List<FavoriteData>>>
    /**
     * Unlike getFavoriteByServiceId, this lookup takes a String id and is not a suspend function.
     */
    fun getFavoriteById(uuid: String): FavoriteData?
}
