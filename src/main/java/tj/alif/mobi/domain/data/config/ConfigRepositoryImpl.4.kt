package tj.alif.mobi.domain.data.config

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.MiniAppDao
import tj.alif.mobi.core.database.dao.StoriesDao
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.config.MerchantCategoryModel
import tj.alif.mobi.core.model.config.MerchantLocationModel
import tj.alif.mobi.core.model.config.TransactionLimits
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi

class ConfigRepositoryImpl(
    private val context: Context,
    private val configApi: ConfigApi,
    private val configDao: AppDataDao,
    private val storiesDao: StoriesDao,
    private val preferences: SharedPreferences,
    private val uiLocalStorage: UILocalStorage,
    private  val miniAppDao: MiniAppDao
) : ConfigRepository {

    /**
     * Any exception is stored in errorMessage, and the flow then completes without emitting.
     */
    override fun getLimitsAndCommissions(): Flow<List<TransactionLimits>> = flow {
        // Only "UZ" fetches limits. Every other country gets an empty list without a network call.
        if (preferences.countryCode != "UZ") {
            emit(ArrayList<TransactionLimits>())
            return@flow
        }
        val limitsModel = configApi.getLimitCommissionsAsync().await().body()
        // A missing body or payload is treated as no limits.
        val list = limitsModel?.payload?.transactionLimits ?: ArrayList<TransactionLimits>()
        emit(list)
    }.catch { e ->
        errorMessage = e.localizedMessage
    }.flowOn(Dispatchers.IO)

    override suspend fun getLimitsCommission(): LimitsModel? {
        return configApi.getLimitCommissionsAsync().await().body()
    }

    override suspend fun getLocalStories(): List<Story> {
        // If no stories are stored, waits 800 ms and syncs once. The result can still be empty.
        if (storiesDao.getStories().convertEntityToModelStory().isEmpty()) {
            delay(800)
            syncStory()
        }

        return storiesDao.getStories().convertEntityToModelStory()
    }

    override fun getLocalTransfersSection(): Flow<List<UiTransferBodiesModel>> {
        return uiLocalStorage.loadTransfers()
    }

    override suspend fun getMainScreenConfig(): Flow<Resource<MainScreenModel>> = flow {
        emit(Resource.Loading())
        configDao.getUiData().collect { response ->
            try {
                when {
                    // A null row keeps collectors in Loading until the DAO emits data.
                    response == null -> {
                        emit(Resource.Loading())
                    }

                    else -> emit(Resource.Success(response))
                }
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
                emit(Resource.Error(e.localizedMessage))
            }
        }
    }

    override suspend fun getMerchantLocations(params: JSONObject): MerchantLocationModel {
        val body = params.toJsonRequestBody()
        return configApi.getMerchantLocationsAsync(body)
            .await()
            .body() ?: MerchantLocationModel(500, "Ошибка", emptyList())
    }

    override fun getMerchantLogo(path: String): LiveData<Bitmap?> {
        val merchantLogo = MutableLiveData<Bitmap?>()

        // Use the cached logo file if present, otherwise download it
        val imgFile = resolveInFilesDir(path)
        if (imgFile != null && imgFile.exists() && imgFile.isFile) {
            merchantLogo.postValue(
                BitmapFactory.decodeByteArray(
                    imgFile.readBytes(),
                    0,
                    imgFile.readBytes().size
                )
            )
        } else {
            GlobalScope.launch {
                configApi.getAssetsAsync(path).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            // Moves the body read and file write off the callback thread.
                            // postValue is used because this runs in the background.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val file = resolveInFilesDir(path)
                                    // A response body can only be consumed once, so the bytes are
                                    // read once and reused for both the file and the bitmap.
                                    val bytes = response.body()!!.bytes()
                                    // A null file means the path falls outside filesDir. The logo
                                    // is still decoded and posted, just not cached.
                                    if (file != null) {
                                        val fos = FileOutputStream(file)
                                        fos.write(bytes)
                                        fos.flush()
                                        fos.close()
                                    }
                                    merchantLogo.postValue(
                                        BitmapFactory.decodeByteArray(
                                            bytes, 0, bytes.size
                                        )
                                    )

                                } catch (e: Exception) {
                                    Timber.e(e.localizedMessage)
                                }
                            }
                        }
                    }

                    // Failures are only logged, so the returned LiveData never receives a value.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Timber.e(t.localizedMessage)
                    }
                })
            }
        }
        return merchantLogo
    }

    /**
     * Canonicalizes both sides so ".." and symlinks are resolved before the check. For example,
     * "logos/a.png" maps inside filesDir, while "../x" or an empty path yields null.
     */
    private fun resolveInFilesDir(path: String): File? {
        val base = context.filesDir.canonicalFile
        val file = File(base, path).canonicalFile
        // The trailing separator stops a sibling directory such as "files2" from passing a prefix
        // check against "files". filesDir itself is also rejected.
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    override suspend fun getMerchantsCategory(params: JSONObject): MerchantCategoryModel {
        val body = params.toJsonRequestBody()
        return configApi.getMerchantsCategoryAsync(body)
            .await()
            .body() ?: MerchantCategoryModel(500, "Ошибка", emptyList())
    }

    override fun getMiniAppBySection(sections: String): Flow<Resource<List<MiniAppPayload>>> =
        flow {
            miniAppDao.getMiniApps().collect { response->
                try {
                    when{
                        // An empty table counts as still loading, not as an empty result.
                        response.isNotEmpty() -> {
                            emit(Resource.Success(response.filter { app -> app.containSections(sections) }))
                        }
                        else -> emit(Resource.Loading())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    emit(Resource.Error(e.localizedMessage))
                }
            }
        }.flowOn(Dispatchers.IO).onStart {
            emit(Resource.Loading())
        }

}
