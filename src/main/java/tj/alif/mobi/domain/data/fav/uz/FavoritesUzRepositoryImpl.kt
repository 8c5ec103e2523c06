/*
 * Keeps favorites in step between a remote favorites API and local DAOs. Network methods switch to
 * the IO dispatcher, await the call and return the response body, which is null when the body is
 * empty. Cache methods read or write through the DAOs. Flows map database rows into domain lists
 * on IO. Types are converted by writing one object to JSON with Gson and parsing it into the
 * target class; payloads coming from the network also get their image path rebuilt into a full
 * URL. Subway favorites also pin and unpin the station with the same number.
 */
package tj.alif.mobi.domain.data.fav.uz

import android.text.TextUtils

import com.google.gson.Gson
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.TopPaymentsDao
import tj.alif.mobi.core.database.dao.atto.StationDao
import tj.alif.mobi.core.database.dao.atto.SubwayFavoriteDao
import tj.alif.mobi.core.database.entity.FavoriteEntity
import tj.alif.mobi.core.database.entity.atto.SubwayFavoriteEntity
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel
import tj.alif.mobi.core.model.favorite.toJson
import tj.alif.mobi.core.network.retrofit.FavoriteApi

class FavoritesUzRepositoryImpl @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val favoriteDao: FavoriteDao,
    private val topPaymentsDao: TopPaymentsDao,
    private val subwayFavoriteDao: SubwayFavoriteDao,
    private val stationDao: StationDao

) : FavoritesUzRepository {
    override suspend fun createFavorite(favorite: FavoriteData): FavoriteModel? =
        withContext(Dispatchers.IO){
            // The list's toString wraps the single toJson result in square brackets, so the body
            // is sent as a one-element array.
            favoriteApi.createFavoriteUz(
                arrayListOf(favorite.toJson()).toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                .await().body()
        }

    override suspend fun deleteFavoriteAsync(uuid: String): FavoriteModel? =
        withContext(Dispatchers.IO){
            favoriteApi.deleteFavoritrById(uuid).await().body()
        }

    override suspend fun deleteCachedFavoriteById(uuid: String) {
        withContext(Dispatchers.IO) {
            // Only the local row goes; the server copy is left as it is.
            favoriteDao.deleteFavorite(uuid)
        }
    }

    override suspend fun deleteSubwayCachedFavoriteById(uuid: String, stationId: String) {
        withContext(Dispatchers.IO) {
            // The row is deleted before stationId is parsed, so a non-numeric id throws after the
            // delete has already happened.
            subwayFavoriteDao.deleteFavorite(uuid)
            stationDao.unPinStation(stationId.toInt(),0)
        }
    }

    override suspend fun getFavorites() {
        // Loads from the network only when the cache is empty. The empty collect just runs the
        // flow, whose side effect is the cache insert; the emitted list is discarded.
        if (favoriteDao.getFavorites().isEmpty()){
            loadFavoritesAsync().collect {  }
        }
    }

    override suspend fun getHomesFavorites(homeID: Int): List<FavoriteData> = withContext(Dispatchers.IO){
        favoriteDao.getFavoriteByHome(homeID).toListFavoritesData()
    }

    override suspend fun getPinnedTransferAsync(
        type: String,
        search: String
    ): FavoriteModel? = withContext(Dispatchers.IO){
        favoriteApi.getPinnedTransfer(type,search).await().body()
    }

    override fun getStationUUID(
        stationId: String
    ): Flow<String> = subwayFavoriteDao.getStationUUID(stationId).flowOn(Dispatchers.IO)

    override fun getSubwayCachedFavorites(): Flow<List<FavoritePayLoad>> = subwayFavoriteDao.getSubwayFavorites()
        .map { it.toListSubwayFavoritesData() }
        .flowOn(Dispatchers.IO)

    override suspend fun insertAllSubwayFavorites(favorites: List<FavoritePayLoad>) {
        withContext(Dispatchers.IO) {
            subwayFavoriteDao.insertAll(
               buildList {
                   favorites.forEach {
                       // isDigitsOnly returns true for an empty string, hence the separate
                       // emptiness check. For example, "12" pins station 12, while "" or "A-3" are
                       // stored without pinning. A digit string too long for Int makes toInt
                       // throw.
                       if (it.payeeAccount.isNotEmpty() && TextUtils.isDigitsOnly(it.payeeAccount)){
                           stationDao.pinStation(it.payeeAccount.toInt(),1)
                        }
                       add(it.toSubwayFavoriteEntity())
                   }
               }
            )
        }
    }

    override fun loadCachedFavoritesWithOutCategory(): Flow<List<FavoriteData>> = favoriteDao.loadFavoritesWithOutCategory()
        .map { it.toListFavoritesData() }
        .flowOn(Dispatchers.IO)

    /**
     * Caches and emits only when code is 200 and payload is non-null; the insert runs before the
     * emit. Any other response, or any thrown error, yields an empty list, so callers cannot tell
     * a failure from no favorites.
     */
    fun loadFavoritesAsync(): Flow<List<FavoriteData>> = flow<List<FavoriteData>> {
        val response = favoriteApi.getFavoritesAsync().await().body()
        if (response?.code == 200 && response.payload != null){
            favoriteDao.insertFavorites(response.payload!!.toListFavoritesEntity())
            emit(response.payload!!.payloadToDataList())
        }else{
            emit(emptyList())
        }
    }.catch { emit(emptyList()) }.flowOn(Dispatchers.IO)





    /**
     * Same response rules as loadFavoritesAsync, but nothing is written to the cache.
     */
    override fun searchPinnedTransfer(type: String, search: String) = flow<List<FavoriteData>> {
        val response = favoriteApi.getPinnedTransfer(type,search).await().body()
            if (response?.code == 200 && response.payload != null){
                emit(response.payload!!.payloadToDataList())
            }else{
                emit(emptyList())
            }
    }.catch { emit(emptyList()) }.flowOn(Dispatchers.IO)


    override suspend fun updateBalanceCachedFavorites(uuid: String, balance: String) {
        withContext(Dispatchers.IO){
            favoriteDao.updateBalanceById(uuid, balance)
        }
    }

    override suspend fun updateBalanceFavorites(): FavoritesBalanceModel? = withContext(Dispatchers.IO){
        favoriteApi.getFavoritesBalanceAsync().await().body()
    }

    override suspend fun updateCachedFavorite(favorite: FavoriteData) {
        withContext(Dispatchers.IO) {
            favoriteDao.insertFavorites(favorite.toEntity())
        }
    }

    override suspend fun updateCachedFavorites(favorites: List<FavoritePayLoad>) {
        withContext(Dispatchers.IO) {
            // Each payload goes through toEntity, so the stored img becomes the full URL.
            favoriteDao.insertFavorites(favorites.map { it.toEntity() })
        }
    }

    override suspend fun updateFavoriteLimit(
        uuid: String,
        minLimit: String,
        maxLimit: String,
        cashBackRate: String
    ) {
        withContext(Dispatchers.IO) {
            favoriteDao.updateFavoriteLimit(uuid,minLimit,maxLimit,cashBackRate)
        }
    }

    override suspend fun updateFavorites(favorite: FavoriteData): FavoriteModel? = withContext(Dispatchers.IO){
        // The body has the same one-element array shape as in createFavorite.
        favoriteApi.putFavoritesByParamsAsync(
            arrayListOf(favorite.toJson()).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .await().body()
    }

    /**
     * Fields are copied by their serialized names, and fields with no match keep the target's
     * defaults. img becomes imgHost, then the density string, then a slash and the original img;
     * for example host "h/", density "d" and img "a.png" give "h/d/a.png".
     */
    private fun FavoritePayLoad.toData(): FavoriteData = Gson().fromJson(Gson().toJson(this), FavoriteData::class.java).copy(
        img = "${imgHost}${Utils.getDensity()}/${img}"
        )

    /**
     * copy() with no arguments changes no field, so no image URL is rebuilt here.
     */
    private fun SubwayFavoriteEntity.toData(): FavoritePayLoad = Gson().fromJson(Gson().toJson(this), FavoritePayLoad::class.java).copy(

    )

    /**
     * Cached entities hold the full URL. FavoriteEntity.toData leaves img as it is, so reading
     * back from the cache does not prefix it twice.
     */
    private fun FavoritePayLoad.toEntity(): FavoriteEntity = Gson().fromJson(Gson().toJson(this), FavoriteEntity::class.java).copy(
        img = "${imgHost}${Utils.getDensity()}/${img}"
    )

    private fun FavoritePayLoad.toSubwayFavoriteEntity(): SubwayFavoriteEntity = Gson().fromJson(Gson().toJson(this), SubwayFavoriteEntity::class.java)

    /**
     * FavoriteEntity and FavoriteData convert both ways with no field rewritten.
     */
    private fun FavoriteEntity.toData() = Gson().fromJson(Gson().toJson(this), FavoriteData::class.java).copy()

    private fun FavoriteData.toEntity() = Gson().fromJson(Gson().toJson(this), FavoriteEntity::class.java).copy()

    private fun List<FavoritePayLoad>.payloadToDataList(): List<FavoriteData> = map { it.toData() }

    private fun List<FavoritePayLoad>.toListFavoritesEntity(): List<FavoriteEntity> = map { it.toEntity() }

    private fun List<FavoriteEntity>.toListFavoritesData(): List<FavoriteData> = map { it.toData() }

    private fun List<SubwayFavoriteEntity>.toListSubwayFavoritesData(): List<FavoritePayLoad> = map { it.toData() }

    override fun getCachedPinnedTransfer(type: String, search: String): Flow<List<FavoriteData>> {
        // The empty catch swallows database errors, so on failure the flow just completes without
        // emitting.
        return favoriteDao.loadPinnedTransfers(type,search).map { it.toListFavoritesData() }
            .catch {  }
            .flowOn(Dispatchers.IO)
    }


}
