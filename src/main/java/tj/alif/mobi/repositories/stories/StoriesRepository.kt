/*
 * Serves stories from the local database and requests them from the network only when the database
 * query returns nothing. getStories watches the DAO query for the current time. When that query is
 * empty, it posts the query parameters as a JSON body and inserts the returned payload. The insert
 * makes the DAO flow emit again, and those rows come out as Success. syncStories makes the same
 * request once and hands back the response model. The image methods pass straight through to one
 * ImageLoader.
 */
package tj.alif.mobi.repositories.stories

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.database.StoriesDao
import tj.alif.mobi.helpers.ImageLoader
import tj.alif.mobi.helpers.LoadImgState
import tj.alif.mobi.repositories.Resource

class StoriesRepository @Inject constructor(
    private val storiesApi: StoriesApi,
    private val storiesDao: StoriesDao,
    @ApplicationContext private val context: Context) {

    private val defaultPrefs : SharedPreferences = PreferenceHelper.defaultPreference(context)
    /**
     * Both network calls send these parameters when the caller passes none.
     */
    private val defaultQueryParams: JSONObject = JSONObject("{\"limit\": 0, \"offset\": 0}")
    private val imageLoader : ImageLoader = ImageLoader(context)

    /**
     * Returns an empty string when the preference is unset.
     */
    fun getStoriesBaseUrl(): String = defaultPrefs.storiesBaseUrl?:""

    fun deleteAllStories() {
        storiesDao.deleteAllStories()
    }

    fun update(story: Story) {
        // The launch is fire-and-forget: update returns before the write finishes, and any failure
        // is not passed back to the caller.
        GlobalScope.launch(Dispatchers.IO) {
            storiesDao.updateStories(story)
        }
    }

    suspend fun getStories(jsonQueryParams: JSONObject = defaultQueryParams): Flow<Resource<MutableList<Story>>> {

        // The time is read once, when getStories is called, so every collection of the returned
        // flow queries with the same value.
        val todayStart = System.currentTimeMillis()

        return flow {
            // distinctUntilChanged stops an unchanged result from causing a second Success or
            // another request.
            storiesDao.getStories(todayStart).distinctUntilChanged().collect { storiesFromDb ->
                if (storiesFromDb.isNullOrEmpty()){

                    // request http
                    emit(Resource.Loading())

                    val jsonString: String = jsonQueryParams.toString()
                    val body: RequestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    // If the call or await throws, the exception ends the flow instead of
                    // producing an Error resource.
                    val storiesModel = storiesApi.getStoriesAsync(body).await().body()

                    if (storiesModel == null) {
                        emit(Resource.Error("Request error"))
                    } else if (storiesModel.code != 200) {
                        emit(Resource.Error(storiesModel.message))
                    } else {
                        if (storiesModel.payload.isNullOrEmpty()) {
                            emit(Resource.Empty())
                        } else {
                            // Nothing is emitted here, because the insert triggers the DAO flow
                            // again and the stored rows then reach the Success branch.
                            storiesDao.insertStories(storiesModel.payload!!)
                        }
                    }
                } else {
                    emit(Resource.Success(storiesFromDb))
                }
            }
        }
    }

    fun cacheImage(imageUrl: String) {
        imageLoader.cacheImage(imageUrl)
    }

    fun loadImage(imageUrl: String, isAvatar: Boolean, resId:Int): StateFlow<LoadImgState?>  = imageLoader.loadImage(imageUrl, isAvatar, resId)

    suspend fun syncStories(jsonQueryParams: JSONObject = defaultQueryParams): StoriesModel? {

        val jsonString: String = jsonQueryParams.toString()
        val body: RequestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = storiesApi.getStoriesAsync(body).await()

        val storiesModel = response.body()
        // A null body fails this check, so nothing is inserted.
        if (storiesModel?.code == 200) {
            if (!storiesModel.payload.isNullOrEmpty()){
                storiesDao.insertStories(storiesModel.payload!!)
            }
        }
        // The body is returned whatever its code, so callers must check code themselves.
        return response.body();
    }
}
