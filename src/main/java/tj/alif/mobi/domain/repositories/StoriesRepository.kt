/*
 * Serves stories from the local DAO first and refreshes them from StoriesApi when the local copy
 * is missing. getStories and getStory read from storiesDao and call syncStories when it has
 * nothing to return. syncStories replaces the stored rows with the API payload. Network Story
 * objects and StoriesEntity rows are converted in both directions through Gson and
 * asExternalModel.
 */
package tj.alif.mobi.domain.repositories

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.StoriesDao
import tj.alif.mobi.core.database.entity.StoriesEntity
import tj.alif.mobi.core.model.stories.StoriesModel
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.StoriesApi

class StoriesRepository @Inject constructor(private val storiesApi: StoriesApi, internal val storiesDao: StoriesDao, @ApplicationContext private val context: Context) {

    /**
     * One shared default request body for every call: the first 30 stories, starting at offset 0.
     */
    private val defaultStoriesQueryParams = JSONObject("{\"limit\": 30, \"offset\": 0}")
    internal val defaultPrefs: SharedPreferences = PreferenceHelper.defaultPreference(context)

    /**
     * Converts by serializing the Story to JSON and parsing that into StoriesEntity, so fields are
     * matched by their JSON names.
     */
    private fun asInternalModel(story: Story): StoriesEntity {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(story), StoriesEntity::class.java).copy()
    }

    internal fun convertStoryEntityToExternalModel(entity: List<StoriesEntity>) = entity.map {
        it.asExternalModel()
    }


    internal fun convertStoryEntityToInternalModel(stories: List<Story>) = stories.map {
        asInternalModel(it)
    }

    fun getStories(params: JSONObject = defaultStoriesQueryParams): Flow<Resource<List<Story>>> {
        // Captured once, when the flow is built, so every later emission of the DAO query uses
        // this same time rather than the collection time.
        val currentTime = System.currentTimeMillis()
        return flow {
            storiesDao.getStories(currentTime)
                .distinctUntilChanged()
                .collect { result ->
                    when {
                        // Syncs only when nothing is stored and an auth token exists; an empty
                        // list with no token falls to the else branch and emits Success with an
                        // empty list.
                        result.isNullOrEmpty() && defaultPrefs.authToken.isNotNullOrEmpty() -> {
                            emit(Resource.Loading())
                            val response = syncStories()
                            when {
                                response == null -> emit(Resource.Error("Request error"))
                                // Checks are ordered: no body gives "Request error", a non-200
                                // code gives the server message, and an empty payload gives Empty.
                                response.code != 200 -> emit(Resource.Error(response.message))
                                response.payload.isNullOrEmpty() -> emit(Resource.Empty())
                                else -> { response.payload?.let { storiesDao.insertStories(convertStoryEntityToInternalModel(it)) } }
                            }
                        }
                        else -> emit(Resource.Success(convertStoryEntityToExternalModel(result)))
                    }
                }
        }
    }

    fun getStoriesBaseUrl(): String {
        return defaultPrefs.storiesBaseUrl.orEmpty()
    }

    /**
     * Local lookup first; on a miss it syncs and then reads the same id again, so an id absent
     * from the new payload ends in "Error load data".
     */
    suspend fun getStory(id: String): Flow<Resource<Story>> = flow {
        val entity = storiesDao.getStory(id)
        if (entity != null) {
            emit(Resource.Success(entity.asExternalModel()))
        } else {
            emit(Resource.Loading())
            val response = syncStories()
            when {
                // A missing payload is reported before the code check, so a non-200 response
                // without a payload yields "Request error" rather than the server message.
                response == null || response.payload == null -> emit(Resource.Error("Request error"))
                response.code != 200 -> emit(Resource.Error(response.message))
                else -> storiesDao.getStory(id)?.let { emit(Resource.Success(it.asExternalModel())) } ?: emit(Resource.Error("Error load data"))
            }
        }
    }

    /**
     * Returns the parsed body even on non-200 codes so callers can read code and message; returns
     * null only when the body is null.
     */
    suspend fun syncStories(params: JSONObject = defaultStoriesQueryParams): StoriesModel? {
        val apiResponse = storiesApi.getStoriesAsync(params.toJsonRequestBody()).await()
        val baseResponse = apiResponse.body()
        // Read before the delete, because deleteAllStories would otherwise erase the rows to be
        // kept.
        val prevList = storiesDao.getStories()
        if (baseResponse != null && baseResponse.code == 200 && !baseResponse.payload.isNullOrEmpty()) {
            baseResponse.payload?.let {
                // keep the locally stored stories that are still present in the new payload
                val forInsert = prevList.filter {
                        storiesEntity -> it.any { it.id == storiesEntity.id }
                }
                storiesDao.deleteAllStories()
                storiesDao.insertStories(forInsert)
                storiesDao.insertStories(convertStoryEntityToInternalModel(it))
            }
        }
        return baseResponse
    }

    /**
     * Fire-and-forget: returns before the write finishes, and the launched job is not tied to the
     * caller's lifecycle.
     */
    fun update(story: Story) {
        GlobalScope.launch(Dispatchers.IO) {
            storiesDao.updateStories(asInternalModel(story))
        }
    }
}
