/*
 * Keeps favorite payments and favorite categories in step between the server and local storage.
 * Each write first calls the favorite API and mirrors the change locally only when the body code
 * is 200. The local copies are the Room DAOs and, for updates, deletes and reorders, the stored
 * app-data row, whose favorites are also held in appDataCache. Reads return either a DAO-backed
 * Flow or a one-shot flow that emits a Resource built from the response code. All work runs on
 * Dispatchers.IO through withContext or flowOn.
 */
package tj.alif.mobi.repositories.favorite

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.FavoriteDao
import tj.alif.mobi.core.database.dao.MyHouseDao
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity
import tj.alif.mobi.core.database.entity.FavoriteEntity
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.FavoriteApi
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.domain.data.config.updateAppData
import tj.alif.mobi.domain.data.fav.toData

/**
 * Converts by round-tripping through Gson JSON, so a field carries over only where both classes
 * share its name; entity fields the payload lacks are left as Gson leaves them.
 */
fun FavoritePayLoad.asInternalModel(): FavoriteEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteEntity::class.java).copy()
}

fun List<FavoriteEntity>.toListFavoritesData(): List<FavoriteData> = this.map { it.toData() }

/**
 * Uses the same Gson round trip as the favorite conversion, here mapping a category payload to its
 * entity.
 */
fun FavoriteCategoryPayload.asInternalModel(): FavoriteCategoryEntity {
    val gson = GsonBuilder().create()
    return gson.fromJson(gson.toJson(this), FavoriteCategoryEntity::class.java).copy()
}

class FavoriteRepository @Inject constructor(
    private val favoriteApi: FavoriteApi,
    private val favoriteDao: FavoriteDao,
    private val configDao: AppDataDao,
    private val myHouseDao: MyHouseDao,
    private val uiLocalStorage: UILocalStorage
) {

    fun getFavorites(): Flow<List<FavoriteData>> {
        // Each list the DAO emits is mapped to FavoriteData; flowOn moves the DAO query and this
        // mapping off the collector's thread.
        return favoriteDao.loadFavoritesWithOutCategory().map { it.toListFavoritesData() }
            .flowOn(Dispatchers.IO)
    }

    suspend fun createFavorite(
        favoriteJsonObject: List<JSONObject?>,
        favoriteDataClass: FavoritePayLoad
    ): FavoriteModel? = withContext(Dispatchers.IO) {
        val responseLD = MutableLiveData<FavoriteModel>()
        // A List's toString joins its JSONObjects in brackets with commas, which gives JSON array
        // text; a null element becomes the literal null.
        val request = favoriteJsonObject.toString()
        val body: RequestBody = request.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = favoriteApi.createFavorite(body).await()
        // The local row is written only when the server reports code 200; the body is returned
        // either way and may be null.
        if (response.body()?.code == 200) favoriteDao.insertFavorites(favoriteDataClass.asInternalModel())

        responseLD.postValue(response.body())
        response.body()
    }

    fun getFavByCategoryId(id: String): Flow<Resource<List<FavoritePayLoad>>> = flow {
        val response = favoriteApi.getFavByCategoryIdAsync(id).await().body()
        // There are three outcomes: code 200 with a non-empty payload gives Success; code 404
        // gives Empty; anything else gives Error with the server message or an empty string,
        // including 200 with an empty list or a missing body.
        if (response?.code == 200 && !response.payload.isNullOrEmpty()) {
            emit(Resource.Success(response.payload))
        } else {
            if (response != null && response.code == 404) {
                emit(Resource.Empty())
            } else {
                emit(Resource.Error(response?.message ?: ""))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun getFavBalance() = flow {
        // Emits only on code 200 with a payload; on any other result the flow completes without
        // emitting.
        favoriteApi.getFavoritesBalanceAsync().await().body()?.run {
            if (code == 200 && payload != null) {
                emit(Resource.Success(this))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun getFavBalanceById(ids: String) = flow {
        favoriteApi.getFavBalanceByIdAsync(ids).await().body()?.run {
            if (code == 200 && payload != null) {
                emit(Resource.Success(this))
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun updateFavorite(
        favoriteJsonObject: List<JSONObject?>,
        favoriteDataClass: FavoritePayLoad
    ): FavoriteModel? = withContext(Dispatchers.IO) {
        val request = favoriteJsonObject.toString()
        val body: RequestBody = request.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = favoriteApi.putFavoritesByParamsAsync(body).await().body()
        // On success the favorite is upserted locally. Then the favorite with the same uuid inside
        // the stored app data gets the edited fields copied over, and the row is saved back. If no
        // app-data row exists, only the favorite table changes.
        if (response?.code == 200) {
            favoriteDao.insertFavorites(favoriteDataClass.asInternalModel())
            configDao.getAppData()?.let {
                favoriteDataClass.let { data ->
                    it.favorites?.forEach { favItem ->
                        if (favItem.uuid == data.uuid) {
                            favItem.amount = data.amount
                            favItem.comment = data.comment
                            favItem.title = data.title
                            favItem.payeeAccount = data.payeeAccount
                            favItem.order = data.order
                            favItem.providerFields = data.providerFields
                        }
                    }
                }
                configDao.insertAppData(it)
            }
        }
        response
    }

    suspend fun deleteFavorite(uuid: String): FavoriteModel? = withContext(Dispatchers.IO) {
        val response = favoriteApi.deleteFavoritrById(uuid).await().body()
        if (response?.code == 200) {
            favoriteDao.deleteFavorite(uuid)
            configDao.getAppData()?.let {
                it.favorites?.forEach { favItem ->
                    if (favItem.uuid == uuid) {
                        // forEach walks the list it started with, so reassigning favorites to a
                        // new list without the item does not disturb the loop.
                        it.favorites = it.favorites!!.minus(favItem)
                    }
                }
                configDao.insertAppData(it)
                // After the row is saved, updateAppData is cleared and the cache payload is
                // rebuilt from the same row, so the cache matches the database.
                updateAppData = false
                appDataCache?.payload = it.asExternalModel()
            }
        }
        response
    }

    suspend fun updateFavoriteOrder(
        favoriteList: List<FavoritePayLoad>
    ): Unit = withContext(Dispatchers.IO) {
        configDao.getAppData()?.let {
            // The given list replaces the stored favorites wholesale, so its order becomes the
            // saved order; the favorite table is then reset to the same list.
            it.favorites = favoriteList
            configDao.insertAppData(it)
            appDataCache?.payload = it.asExternalModel()
        }
        favoriteDao.resetFavorites(
            favoriteList.map { it.asInternalModel() }
        )
    }

    // favorite category values
    fun createFavCategory(params: JSONObject) = flow {
        val body = params.toJsonRequestBody()
        val createFavCategoryModel = favoriteApi.createFavCategoryAsync(body).await().body()
        if (createFavCategoryModel?.code == 200 && createFavCategoryModel.payload != null) {
            createFavCategoryModel.payload?.let {
                // A created category is also stored through the house DAO, and the whole response
                // model is emitted, not just its payload.
                myHouseDao.insertHouse(it.asInternalModel())
            }
            emit(Resource.Success(createFavCategoryModel))
        } else {
            emit(Resource.Error(createFavCategoryModel?.message ?: ""))
        }
    }.flowOn(Dispatchers.IO)

    fun getFavCategories() = flow {
        val response = favoriteApi.getFavCategoriesAsync().await().body()
        // Gives the same three outcomes as getFavByCategoryId: Success, Empty on 404, otherwise
        // Error.
        if (response!=null && response.code == 200
            && !response.payload.isNullOrEmpty()
        ) {
            emit(Resource.Success(response.payload))
        } else {
            if (response != null && response.code == 404) {
                emit(Resource.Empty())
            } else {
                emit(Resource.Error(response?.message ?: ""))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun updateFavCategory(id: String, params: JSONObject) = flow {
        val body = params.toJsonRequestBody()
        val updateFavCategoryModel = favoriteApi.updateFavCategoryAsync(id, body)
            .await().body()
        if (updateFavCategoryModel?.code == 200 && updateFavCategoryModel.payload != null) {
            // Only the returned payload is emitted; an updated category writes nothing locally.
            emit(Resource.Success(updateFavCategoryModel.payload))
        } else {
            emit(Resource.Error(updateFavCategoryModel?.message ?: ""))
        }
    }.flowOn(Dispatchers.IO)

    fun deleteFavCategory(id: String) = flow {
        val deleteFavCategory = favoriteApi.deleteFavCategoryAsync(id).await().body()
        // Success needs only code 200, so the emitted payload may be null; the house row with the
        // same id is deleted locally before emitting.
        if (deleteFavCategory?.code == 200
        ) {
            myHouseDao.deleteHouse(id)
            emit(Resource.Success(deleteFavCategory.payload))
        } else {
            emit(Resource.Error(deleteFavCategory?.message ?: ""))
        }
    }.flowOn(Dispatchers.IO)
}
