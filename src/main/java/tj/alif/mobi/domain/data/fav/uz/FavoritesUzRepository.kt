/*
 * Declares the favorites contract for the uz package, with methods for the network, for cached
 * favorites, for subway station entries and for pinned transfers. Network methods are suspend
 * calls that return a nullable FavoriteModel or FavoritesBalanceModel. Reads of cached data are
 * exposed as Flows, and writes of cached data are suspend calls keyed by uuid.
 */
package tj.alif.mobi.domain.data.fav.uz

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel

interface FavoritesUzRepository {
    suspend fun getFavorites()
    suspend fun getHomesFavorites(homeID: Int): List<FavoriteData>
    fun loadCachedFavoritesWithOutCategory(): Flow<List<FavoriteData>>
    suspend fun updateCachedFavorites(favorites: List<FavoritePayLoad>)
    suspend fun updateCachedFavorite(favorite: FavoriteData)
    fun getStationUUID(stationId: String): Flow<String>
    suspend fun insertAllSubwayFavorites(favorites: List<FavoritePayLoad>)

    suspend fun createFavorite(favorite: FavoriteData): FavoriteModel?
    suspend fun updateFavorites(favorite: FavoriteData): FavoriteModel?
    suspend fun deleteFavoriteAsync(uuid: String): FavoriteModel?

    suspend fun updateBalanceCachedFavorites(uuid: String, balance: String)
    /**
     * Every limit and the cashback rate are passed as Strings, not numbers.
     */
    suspend fun updateFavoriteLimit(
        uuid: String,
        minLimit: String,
        maxLimit: String,
        cashBackRate: String
    )

    suspend fun updateBalanceFavorites(): FavoritesBalanceModel?

    fun getSubwayCachedFavorites(): Flow<List<FavoritePayLoad>>
    /**
     * Subway entries are removed using both the favorite uuid and the station id.
     */
    suspend fun deleteSubwayCachedFavoriteById(uuid: String, stationId: String)
    suspend fun deleteCachedFavoriteById(uuid: String)

    /**
     * Pinned transfers can be searched, read from the cache or fetched, and each option filters by
     * type and search text.
     */
    fun searchPinnedTransfer(type: String, search: String): Flow<List<FavoriteData>>
    fun getCachedPinnedTransfer(type: String, search: String): Flow<List<FavoriteData>>
    suspend fun getPinnedTransferAsync(type: String, search: String): FavoriteModel?

}
