package tj.alif.mobi.domain.data.fav

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.toJson
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.network.retrofit.FavoriteApi
import tj.alif.mobi.domain.data.config.getAppDataCache

internal class FavoriteRepositoryImpl @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val favoriteDao: FavoriteDao,
    private val configDao: AppDataDao,
    private val myHomeDao: MyHouseDao,
    private val dataStore: DataStore<Preferences>,
) : FavoriteRepository {

    override suspend fun cacheFavorites() {
        withContext(Dispatchers.IO) {
            val response = favoriteApi.getFavoritesAsync().await()
            // A missing body counts as an empty list.
            val favoritesList = response.body()?.payload ?: emptyList()
            val favoritesEntities = favoritesList.toListFavoritesEntity()
            favoriteDao.resetFavorites(favoritesEntities)
        }
    }

    override suspend fun cacheMyHomes() {
        withContext(Dispatchers.IO) {
            // Categories are fetched only while none are stored. A missing body inserts nothing,
            // so the next call fetches again.
            if (myHomeDao.isExists()) return@withContext
            val response = favoriteApi.getFavCategoriesAsync().await()

            response.body()?.payload?.map { it.toEntity() }?.let { homes ->
                myHomeDao.insertHouses(homes)
            }
        }
    }

    override suspend fun createFavorite(favorite: FavoriteData): FavoriteModel? {
        val checkoutId = Utils.checkoutId
        val favoriteData = favorite.copy(checkoutId = checkoutId)
        // Cleared before the request, so a message from an earlier action is not shown while this
        // one runs.
        setSnackBarMessage("")
        val response = favoriteApi.createFavorite(
            arrayListOf(favoriteData.toJson())
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),
        ).await()

        // A missing body returns null. A non-200 code returns the model without setting the
        // snackbar or touching any cache.
        val model = response.body() ?: return null

        if (model.code != 200)
            return model

        setSnackBarMessage(response.body()?.message ?: "")

        val favorites = model.payload ?: return model
        val favoritesEntities = favorites.toListFavoritesEntity()

        // The new favorites go to the DAO, the stored app data and the in-memory app data cache,
        // so all three hold the same list. With no stored app data, only the DAO is updated.
        favoriteDao.insertFavorites(favoritesEntities)
        val configEntity = configDao.getAppData()
        if (configEntity != null) {
            configEntity.favorites = favorites
            configDao.insertAppData(configEntity)
            getAppDataCache()?.payload = configEntity.asExternalModel()
        }
        return model
    }

    override fun deleteFavorite(uuid: String): Flow<List<FavoriteData>> = flow {
        setSnackBarMessage("")
        val responce = favoriteApi.deleteFavoritrById(uuid).await()
        // The list is fetched after the delete so the emitted result already leaves the deleted
        // item out. The emitted list comes from the server, not the local table.
        val response = favoriteApi.getFavoritesAsync().await()
        val favorites = response.body()?.payload ?: emptyList()
        favoriteDao.deleteFavorite(uuid)
        // toString turns a missing message into the text "null", not an empty string.
        setSnackBarMessage(responce.body()?.message.toString())
        emit(favorites.payloadToDataList())
    }.flowOn(Dispatchers.IO)

    override fun getFavorites(): Flow<List<FavoriteData>> {
        return favoriteDao.loadFavoritesWithOutCategory(pinAction = "transferPinned")
            .map { it.toListFavoritesData() }
            .flowOn(Dispatchers.IO)
    }

    override fun loadFavorites(): Flow<List<FavoriteData>> = flow {
        val favoritesEntities = favoriteDao.getFavorites()
        // Local rows are used first. The network is hit only while the table is empty, so an empty
        // server list is fetched again on every call.
        if (favoritesEntities.isNotEmpty()) {
            emit(favoritesEntities.toListFavoritesData().sortedBy { it.order })
            return@flow
        }
        val response = favoriteApi.getFavoritesAsync().await()
        val favorites = response.body()?.payload ?: emptyList()
        favoriteDao.insertFavorites(favorites.toListFavoritesEntity())
        emit(favorites.payloadToDataList().sortedBy { it.order })
    }.flowOn(Dispatchers.IO)

    override fun loadMyHome(): Flow<List<FavoriteCategoryPayload>> {
        return myHomeDao.getMyHouses().map {
            it.map { entity ->
                entity.toData()
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun setSnackBarMessage(msg: String) {
        dataStore.edit {
            it[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] = msg
        }
    }

    override fun successSnackBarMessage(): Flow<String> {
        return dataStore.data.map {
            // An unset key reads as an empty string.
            it[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] ?: ""
        }
    }

    fun FavoriteCategoryEntity.toData() = FavoriteCategoryPayload(
        categoryId = categoryId,
        title = title,
        order = order
    )

    fun FavoriteCategoryPayload.toEntity() = FavoriteCategoryEntity(
        categoryId = categoryId,
        title = title,
        order = order
    )

    override fun updateFavorite(favorite: FavoriteData): Flow<List<FavoriteData>> = flow {
        val favoriteData = arrayListOf(favorite.toJson())
        val data = favoriteData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        setSnackBarMessage("")
        val response = favoriteApi.putFavoritesByParamsAsync(data).await()
        val responseNew = favoriteApi.getFavoritesAsync().await()
        val favorites = responseNew.body()?.payload ?: emptyList()
        // Only the edited favorite is written locally, while the emitted list is the server's list
        // fetched after the update.
        favoriteDao.insertFavorites(favorite.toData())
        setSnackBarMessage(response.body()?.message.toString())
        emit(favorites.payloadToDataList())
    }.flowOn(Dispatchers.IO)

    suspend fun updateFavoriteList(favorites: List<FavoritePayLoad>): Response<FavoriteModel> {
        setSnackBarMessage("")
        val favoriteData = JSONArrayObject(favorites)
        val data = favoriteData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = favoriteApi.putFavoritesByParamsAsync(data).await()
        setSnackBarMessage(response.body()?.message.toString())
        return response
    }

    override suspend fun updateFavoriteOrder(favoriteList: List<FavoritePayLoad>) {
        withContext(Dispatchers.IO) {
            // Local order, stored app data and the cache change before the server call. The local
            // table is reset afterwards whatever the server answers.
            updateOrder(favoriteList)
            val configEntity = configDao.getAppData()
            if (configEntity != null) {
                configEntity.favorites = favoriteList
                configDao.insertAppData(configEntity)
                val config = configEntity.asExternalModel()
                getAppDataCache()?.payload = config
            }
            updateFavoriteList(favoriteList)
            favoriteDao.resetFavorites(favoriteList.map { it.asInternalModel() })
        }
    }
}
