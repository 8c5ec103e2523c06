package tj.alif.mobi.domain.data.config

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationCount
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.NewsModel
import tj.alif.mobi.core.model.config.TerminalsLocationModel
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.ui.response.UiResponse
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.UIApi

class ConfigRepositoryImpl @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val configApi: ConfigApi,
    private val uiApi: UIApi,
    private val configDao: AppDataDao,
    private val uiDao: UIDao,
    internal val preferences: SharedPreferences,
    private val uiLocalStorage: UILocalStorage,
    private val dataStore: DataStore<Preferences>
) : ConfigRepository {

    override fun getMyQR(failedCallBack: () -> Unit): LiveData<Bitmap> {
        val imageLiveData = MutableLiveData<Bitmap>()
        val file = File(context.filesDir, "myQR")
        // A file saved earlier is decoded locally without a network call. The same "myQR" name is
        // passed to the callback used on a cache miss.
        if (file.exists()) {
            val bitmap = BitmapFactory.decodeByteArray(
                file.readBytes(),
                0,
                file.readBytes().size
            )
            imageLiveData.postValue(bitmap)
        } else {
            GlobalScope.launch {
                val call = configApi.getAssetsAsync("myqr")
                call.enqueue(
                    MyQrCallback(
                        failedCallBack,
                        this@ConfigRepositoryImpl,
                        "myQR",
                        imageLiveData
                    )
                )
            }
        }
        // On a cache miss this returns before any value is set. Callers must observe it rather
        // than read its value.
        return imageLiveData
    }

    override fun getNewCurrencyRate(body: String): Flow<CurrencyResponse?> = flow {
        val result = configApi.getNewCurrencyRateAsync(body.toRequestBody()).await()
        // body() is null for an unsuccessful response, so this flow can emit null.
        emit(result.body())
    }

    override suspend fun getNews(params: JSONObject): NewsModel? =
        configApi.getNewsAsync(params.toJsonRequestBody()).await().body()

    override fun getNotificationCount(): Int =
        preferences.notificationCount.value

    /**
     * This reads the same preference as getPrayTimeStatus().
     */
    override fun getPrayTimeState(): Int = preferences.prayTimeStatus

    override fun getPrayTimeStatus(): Int = preferences.prayTimeStatus

    override fun getPromoCode(): LiveData<Any> {
        val promoCode = MutableLiveData<Any>()
        GlobalScope.launch {
            val codes = configApi.getPromoCodeAsync().await().body()
            promoCode.postValue(codes)
        }
        return promoCode
    }

    override suspend fun getProviderBaseUrl(): String =
        preferences.providersImgUrl.toString()

    override suspend fun getProviderCachedUnixTime(): String? {
        // first() reads one snapshot of the stored preferences. It returns null if the key was
        // never written.
        val preferences = dataStore.data.first()
        return preferences[PrefrencesKeys.PROVIDER_HASH]
    }

    override fun getSelectedLanguage(): String {
        return preferences.selectedLanguage
    }

    override suspend fun getStoryCachedUnixTime(): String? {
        val preferences = dataStore.data.first()
        return preferences[PrefrencesKeys.STORIES_HASH]
    }

    override suspend fun getTerminalsLocation(params: JSONObject): TerminalsLocationModel =
        configApi.getTerminalsLocationsAsync(params.toJsonRequestBody()).await()
            .body() ?: TerminalsLocationModel(500, "Ошибка", emptyList())

    override fun getThemeBackground(): Flow<MainScreenModel> {
        return uiLocalStorage.loadMainScreen()
    }

    override suspend fun getTransferCategory() {
        withContext(Dispatchers.IO) {
            val uiCall = uiApi.getUIAsync(Networking.UI_VERSION)
            val uiResponse: Response<UiResponse> = uiCall.await()
            val response: UiResponse? = uiResponse.body()
            // The section is stored only when the HTTP call succeeded, the body's own code is 200
            // and a payload exists. In every other case the stored transfer section is left as it
            // was.
            if (uiResponse.isSuccessful &&
                response != null &&
                response.code == 200 &&
                response.payload != null
            ) {
                // A payload without transfers writes nothing. The entity always uses the fixed id
                // 0.
                response.payload?.transfers?.let { transfers ->
                    uiDao.insertAndDeleteUISection(TransferUISectionsEntity(id = 0, transfers))
                }
            }
        }
    }

    override suspend fun getTransferCountries(): Flow<Resource<List<TransferCountry>>> = flow {
        // Loading is emitted before the DAO is read, so collectors see it first.
        emit(Resource.Loading())
        val result = configDao.getUiData()
        result.collect(TransferCountriesCollector(this@ConfigRepositoryImpl, this))
    }

}
