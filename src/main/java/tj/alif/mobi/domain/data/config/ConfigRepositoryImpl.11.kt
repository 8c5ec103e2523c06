package tj.alif.mobi.domain.data.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.StoriesDao
import tj.alif.mobi.core.database.entity.toCardEntity
import tj.alif.mobi.core.database.entity.toCardPayload
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.config.VersionHistoryModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.StoriesApi

class ConfigRepositoryImpl(
    internal val configApi: ConfigApi,
    private val storiesApi: StoriesApi,
    private val configDao: AppDataDao,
    private val profileDao: ProfileDao,
    private val storiesDao: StoriesDao,
    private val cardApi: CardApi,
    private val dataStore: DataStore<Preferences>,
    private val cardDao: CardDao
) : ConfigRepository {

    override suspend fun syncStory() {
        withContext(Dispatchers.IO) {
            // Only the first 30 stories are requested.
            val requestJson = JSONObject("{\"limit\": 30, \"offset\": 0}")
                .toJsonRequestBody()
            val storyRemote = storiesApi.getStoriesAsync(requestJson).await().body()
            val storyLocal = storiesDao.getStories()

            // A failed or empty remote response leaves the local stories untouched.
            if (storyRemote?.code == 200 && storyRemote.payload.isNullOrEmpty().not()) {
                // Keep only the local stories that are still present remotely
                val diff = storyLocal.filter { local ->
                    storyRemote.payload?.any { local.id == it.id } == true
                }
                // Clears the table, then re-inserts only the local stories still listed remotely,
                // so stories removed on the server are dropped locally.
                storiesDao.deleteAllStories()
                storiesDao.insertStories(diff)

                // Remote stories are inserted after the kept local ones, so they are written last.
                storyRemote.payload?.let {
                    storiesDao.insertStories(it.convertStoryEntityToInternalModel())
                }
            }
        }
    }

    override fun updateFavorites(favorites: List<FavoritePayLoad>) {
        try {
            val mVersion = configDao.getAppData()
            // Without a stored app data row, the favorites are not saved.
            if (mVersion != null) {
                mVersion.favorites = favorites
                configDao.insertAppData(mVersion)
            }
        } catch (e: Exception) {
        }
    }

    override suspend fun updateNasiyaLimit() {
        profileDao.getProfile()
        val response = cardApi.getNasiaLimit().await().body()
        if (response?.code == 200 && response.payload != null) {
            // Nothing is written unless an installment card already exists locally.
            val mCardPayload = cardDao.getInstallmentCard()?.toCardPayload()?.apply {
                // The limit is divided by 100 before it is stored as the balance, e.g. 150000
                // becomes 1500.
                balance = (response.payload?.limit?.div(100)).toString()
            }
            mCardPayload?.toCardEntity()
                ?.let { cardDao.insertCard(it) }
            // The profile is updated even when there is no installment card.
            response.payload?.limitsProfileID?.let { profileDao.updateProfile(it.toLong()) }
        }
    }

    override suspend fun updateNotificationReceived(received: Boolean) {
        dataStore.edit { preferences ->
            preferences[NOTIFICATION_RECEIVED] = received
        }
    }

    override fun versionHistory(): LiveData<VersionHistoryModel> {
        val liveData = MutableLiveData<VersionHistoryModel>()
        // The LiveData is returned at once and filled later; postValue is used because the request
        // runs off the main thread.
        GlobalScope.launch {
            val responseRemote = configApi.versionHistoryAsync().await()
            liveData.postValue(responseRemote.body())
        }
        return liveData
    }

    override suspend fun getAppData(): AppDataModel? {
        return withContext(Dispatchers.IO) {
            val responseRemote =
                configApi.getAppDataAsync(
                    include = "ui,providers,cards,favorites,paymentMethods",
                    ui_version = Networking.UI_VERSION
                ).await()
            responseRemote.body()
        }
    }
}
