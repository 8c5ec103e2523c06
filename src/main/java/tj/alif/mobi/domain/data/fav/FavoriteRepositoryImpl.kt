/*
 * Implements FavoriteRepository on top of FavoriteApi, three DAOs and a DataStore preference that
 * carries the last success message. Payloads, entities and data objects are mapped onto each other
 * by Gson round trips, and the payload mappings also rebuild the image URL. Each mutating call
 * clears the message, calls the API, and then stores the server's message so that
 * successSnackBarMessage observers can show it. Reordering writes to three places in order: the
 * cached config row and appDataCache, then the server, then the favorites table.
 */
package tj.alif.mobi.domain.data.fav

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity
import tj.alif.mobi.core.database.entity.FavoriteEntity
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.toJson
import tj.alif.mobi.core.model.favorite.toPayload
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.network.retrofit.FavoriteApi
import tj.alif.mobi.domain.data.config.appDataCache

fun List<FavoriteData>.toFavoritePayloadList(): List<FavoritePayLoad> = this.map { it.toPayload() }

/**
 * Copies fields by serializing to JSON and parsing the result as FavoriteEntity, so only fields
 * whose serialized names match are carried over. Unlike toEntity, img is kept exactly as it is and
 * is not expanded into a URL.
 */
fun FavoritePayLoad.asInternalModel(): FavoriteEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).copy()
}

/**
 * Uses the same Gson field copy as asInternalModel. updateFavorite uses it to store the favorite
 * it was given, keeping that favorite's img unchanged.
 */
private fun FavoriteData.toData(): FavoriteEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).copy()
}

fun FavoriteEntity.toData(): FavoriteData {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteData::class.java).copy()
}

// Image URL is built from the payload's host, the screen density and the image name.
fun FavoritePayLoad.toEntity(): FavoriteEntity {
    // imgHost is joined to the density with no separator, so the host must supply its own trailing
    // slash. For example, with img "a.png" and density d, the result is imgHost + d + "/a.png".
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).run {
        this.copy(img = this@toEntity.imgHost + Utils.getDensity() + "/${this@toEntity.img}")
    }
}

/**
 * Mirrors toEntity but targets FavoriteData. payloadToDataList uses it, so the lists emitted after
 * an update or delete carry full image URLs.
 */
private fun FavoritePayLoad.toData(): FavoriteData {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteData::class.java).run {
        this.copy(img = this@toData.imgHost + Utils.getDensity() + "/${this@toData.img}")
    }
}

fun List<FavoriteEntity>.toListFavoritesData(): List<FavoriteData> = this.map { it.toData() }

fun List<FavoritePayLoad>.payloadToDataList(): List<FavoriteData> = this.map { it.toData() }

fun List<FavoritePayLoad>.toListFavoritesEntity(): List<FavoriteEntity> =
    this.map { it.toEntity() }

/**
 * Mutates the payloads in place so that order matches list position. For example, [A, B, C]
 * becomes orders 0, 1 and 2 whatever their earlier values were.
 */
internal fun List<FavoritePayLoad>.updateOrder() {
    this.forEachIndexed { index, favoritePayLoad -> favoritePayLoad.order = index }
}

/**
 * Builds the request body field by field rather than through Gson. org.json's put drops a key
 * whose value is null, and providerFields is added only when it is non-null.
 */
internal fun List<FavoritePayLoad>.JSONArrayObject(): JSONArray {
    val array = JSONArray()
    this.forEach { fav ->
        val map = JSONObject()
        map.put("title", fav.title)
        map.put("uuid", fav.uuid)
        map.put("order", fav.order)
        map.put("payeeAccount", fav.payeeAccount)
        map.put("gate", fav.gate)
        map.put("comment", fav.comment)
        map.put("method", fav.method)
        map.put("amount", fav.amount)
        map.put("serviceId", fav.serviceId)
        map.put("serviceParentId", fav.serviceParentId)
        map.put("version", fav.version)
        map.put("toView", fav.toView)
        map.put("extraInfo", fav.extraInfo)
        map.put("operationType", fav.operationType)
        map.put("currency", fav.currency)
        map.put("payeeAccountName", fav.payeeAccountName)
        map.put("destAddressMethod", fav.destAddressMethod)
        fav.providerFields?.let { fields ->
            map.put("providerFields", fields.fieldsToJson())
        }
        array.put(map)
    }
    return array
}

/**
 * Encodes each provider field as an object with only id and value.
 */
private fun List<ProviderFieldsModel>.fieldsToJson(): JSONArray {
    val field = JSONArray()
    this.forEach { item ->
        val map = JSONObject()
        map.put("id", item.id)
        map.put("value", item.value)
        field.put(map)
    }

    return field
}


/**
 * Holds no mutable state of its own. Shared state lives in the DAOs, the DataStore and the
 * top-level appDataCache.
 */
internal class FavoriteRepositoryImpl @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val favoriteDao: FavoriteDao,
    private val configDao: AppDataDao,
    private val myHomeDao: MyHouseDao,
    private val dataStore: DataStore<Preferences>,
) : FavoriteRepository {

    /**
     * A missing body becomes an empty list, so resetFavorites is still called with an empty list
     * in that case.
     */
    override suspend fun cacheFavorites() {
        withContext(Dispatchers.IO) {
            val response = favoriteApi.getFavoritesAsync().await()
            val favoritesList = response.body()?.payload ?: emptyList()
            val favoritesEntities = favoritesList.toListFavoritesEntity()
            favoriteDao.resetFavorites(favoritesEntities)
        }
    }

    override suspend fun cacheMyHomes() {
        withContext(Dispatchers.IO) {
            // Skips the network whenever the DAO reports stored categories, so categories are
            // downloaded only while none exist locally.
            if (myHomeDao.isExists()) return@withContext
            val response = favoriteApi.getFavCategoriesAsync().await()

            // A null body or a null payload inserts nothing.
            response.body()?.payload?.map { it.toEntity() }?.let { homes ->
                myHomeDao.insertHouses(homes)
            }
        }
    }

    override suspend fun createFavorite(favorite: FavoriteData): FavoriteModel? {
        // The checkout id is attached to a copy, so the caller's favorite is left unchanged.
        val checkoutId = Utils.getCheckoutId()
        val favoriteData = favorite.copy(checkoutId = checkoutId)
        // Clearing the message first stops an earlier success text from being shown for this
        // request.
        setSnackBarMessage("")
        val response = favoriteApi.createFavorite(
            arrayListOf(favoriteData.toJson())
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),
        ).await()

        // A missing body returns null. A non-200 code returns the model without touching the cache
        // or setting a message.
        val model = response.body() ?: return null

        if (model.code != 200)
            return model

        setSnackBarMessage(response.body()?.message ?: "")

        // A 200 response with no payload returns after the message is set, leaving the local
        // stores unchanged.
        val favorites = model.payload ?: return model
        val favoritesEntities = favorites.toListFavoritesEntity()

        favoriteDao.insertFavorites(favoritesEntities)
        val configEntity = configDao.getAppData()
        if (configEntity != null) {
            // The config's favorites are replaced by the list the server returned. appDataCache is
            // refreshed only when a config row exists.
            configEntity.favorites = favorites
            configDao.insertAppData(configEntity)
            appDataCache?.payload = configEntity.asExternalModel()
        }
        return model
    }

    /**
     * Deletes on the server and then refetches the full list, so the emitted list shows the
     * server's state after the delete. The local row is deleted whatever the delete response was.
     */
    override fun deleteFavorite(uuid: String): Flow<List<FavoriteData>> = flow {
        setSnackBarMessage("")
        val responce = favoriteApi.deleteFavoritrById(uuid).await()
        val response = favoriteApi.getFavoritesAsync().await()
        val favorites = response.body()?.payload ?: emptyList()
        favoriteDao.deleteFavorite(uuid)
        setSnackBarMessage(responce.body()?.message.toString())
        emit(favorites.payloadToDataList())
    }.flowOn(Dispatchers.IO)

    override fun getFavorites(): Flow<List<FavoriteData>> {
        // Observes only favorites stored with type "transferPinned" and remaps every emission the
        // DAO produces.
        return favoriteDao.loadFavoritesWithOutCategory(type = "transferPinned")
            .map { it.toListFavoritesData() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Reads the cache first. A non-empty table is emitted sorted by order with no network call.
     * Otherwise the server list is fetched, stored and emitted. An empty server result stores
     * nothing useful, so the next call fetches again.
     */
    override fun loadFavorites(): Flow<List<FavoriteData>> = flow {
        val favoritesEntities = favoriteDao.getFavorites()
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
        // Each emitted category list is converted entity by entity.
        return myHomeDao.getMyHouses().map {
            it.map { entity ->
                entity.toData()
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun setSnackBarMessage(msg: String) {
        // An empty string is used throughout this class to mean "no message".
        dataStore.edit {
            it[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] = msg
        }
    }

    override fun successSnackBarMessage(): Flow<String> {
        // A key that was never written reads as an empty string.
        return dataStore.data.map {
            it[PrefrencesKeys.SUCCESS_SNACKBAR_MESSAGE] ?: ""
        }
    }

    /**
     * These are member extensions, so they are only callable with the repository in scope. They
     * copy the three fields directly without Gson.
     */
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

    /**
     * Sends a one-element JSON array, then refetches the whole list. The local table receives the
     * favorite as passed in, not the server's copy, while the emitted list comes from the server.
     */
    override fun updateFavorite(favorite: FavoriteData): Flow<List<FavoriteData>> = flow {
        val favoriteData = arrayListOf(favorite.toJson())
        val data = favoriteData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        setSnackBarMessage("")
        val response = favoriteApi.putFavoritesByParamsAsync(data).await()
        val responseNew = favoriteApi.getFavoritesAsync().await()
        val favorites = responseNew.body()?.payload ?: emptyList()
        favoriteDao.insertFavorites(favorite.toData())
        setSnackBarMessage(response.body()?.message.toString())
        emit(favorites.payloadToDataList())
    }.flowOn(Dispatchers.IO)

    /**
     * Not part of FavoriteRepository. It sends the whole list with the explicit fields from
     * JSONArrayObject and returns the raw Response to the caller.
     */
    suspend fun updateFavoriteList(favorites: List<FavoritePayLoad>): Response<FavoriteModel> {
        setSnackBarMessage("")
        val favoriteData = favorites.JSONArrayObject()
        val data = favoriteData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = favoriteApi.putFavoritesByParamsAsync(data).await()
        setSnackBarMessage(response.body()?.message.toString())
        return response
    }

    override suspend fun updateFavoriteOrder(favoriteList: List<FavoritePayLoad>) {
        withContext(Dispatchers.IO) {
            // The caller's payload objects are renumbered in place before anything is stored, so
            // every later step sees the new order.
            favoriteList.updateOrder()
            val configEntity = configDao.getAppData()
            if (configEntity != null) {
                configEntity.favorites = favoriteList
                configDao.insertAppData(configEntity)
                val config = configEntity.asExternalModel()
                appDataCache?.payload = config
            }
            updateFavoriteList(favoriteList)
            // asInternalModel keeps img as received rather than rebuilding the URL the way
            // toEntity does.
            favoriteDao.resetFavorites(favoriteList.map { it.asInternalModel() })
        }
    }
}
