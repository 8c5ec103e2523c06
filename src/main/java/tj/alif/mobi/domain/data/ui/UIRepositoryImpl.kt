/*
 * Provides main-screen widget and banner data by combining DAOs, shared preferences and network
 * APIs, and maps stored entities to the models the UI uses. Widget lists are DAO flows filtered by
 * a visibility flag and by item type, and syncWidgets sends the full stored widget list to the
 * config API. Network banners are converted to entities and written through the banner DAO, then
 * read back as payloads whose image path gets the base URL from preferences. News banners live
 * only in an in-memory list, so getBannersNews returns whatever the latest cacheNewsBanner call
 * stored, or an empty list before one succeeds.
 */
package tj.alif.mobi.domain.data.ui

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bannerImageUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.showMyHomeOnboarding
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.BannerDao
import tj.alif.mobi.core.database.dao.MainScreenItemDao
import tj.alif.mobi.core.database.dao.installment.InstallmentBackgroundDao
import tj.alif.mobi.core.database.entity.uis.BannerEntity
import tj.alif.mobi.core.database.entity.uis.MainScreenItemEntity
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.installment.OffersDataPayload
import tj.alif.mobi.core.model.onboarding.OnboardingPayload
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.MainBannerApi
import tj.alif.mobi.core.network.retrofit.UIApi

class UIRepositoryImpl @Inject constructor(
    private val uiLocalStorage: UILocalStorage,
    private val mainBannerApi: MainBannerApi,
    private val bannerDao: BannerDao,
    private val mainScreenItemDao: MainScreenItemDao,
    private val configApi: ConfigApi,
    private val installmentBackgroundDao: InstallmentBackgroundDao,
    internal val preferences: SharedPreferences,
    private val uiApi: UIApi
) : UIRepository {

    /**
     * In-memory news banner cache; the writer in cacheNewsBanner and the reader in getBannersNews
     * both lock on this list, so a reader never sees it half-replaced.
     */
    private val newsBannerData: MutableList<BannerPayload> = mutableListOf()

    override fun getActiveWidgets(): Flow<List<MainScreenItem>> {
        return mainScreenItemDao.getMainUIByVisibility(true)
            .map {
                // Runs on every DAO emission; removes stories, payForPhone and promotionalBanner,
                // so visible rows [stories, cards, promotionalBanner] become just [cards].
                it.filter { pr ->
                    pr.type != "stories" &&
                            pr.type != "payForPhone" &&
                            pr.type != "promotionalBanner"
                }.map { it.toData() }
            }
            .flowOn(Dispatchers.IO)
    }

    override fun getActiveWidgetsTj(): Flow<List<MainScreenItem>> {
        return mainScreenItemDao.getMainUIByVisibility(true)
            .map {
                // Uses a different exclusion set from getActiveWidgets: stories and
                // promotionalBanner stay, while miniapp and payForPhone are removed.
                it.filter { pr ->
                    pr.type != "miniapp" &&
                            pr.type != "payForPhone"
                }.map { it.toData() }
            }
            .flowOn(Dispatchers.IO)
    }

    override fun getExistWidgets(): Flow<List<MainScreenItem>> {
        return mainScreenItemDao.getMainUIByVisibility(false)
            .map {
                // Same filter as getActiveWidgets, applied to rows stored with visibility false.
                it.filter { pr ->
                    pr.type != "stories" &&
                            pr.type != "payForPhone" &&
                            pr.type != "promotionalBanner"
                }.map { it.toData() }
            }
            .flowOn(Dispatchers.IO)
    }

    override fun getExistWidgetsTj(): Flow<List<MainScreenItem>> {
        return mainScreenItemDao.getMainUIByVisibility(false)
            .map {
                // Same filter as getActiveWidgetsTj, applied to rows stored with visibility false.
                it.filter { pr ->
                    pr.type != "miniapp" &&
                            pr.type != "payForPhone"
                }.map { it.toData() }
            }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun findUIByType(type: String): MainScreenItem? {
        return withContext(Dispatchers.IO) {
            // Returns null when the DAO finds no row of that type.
            mainScreenItemDao.findUIByType(type)?.toData()
        }
    }

    override fun getMainScreenUi(): Flow<List<MainScreenItem>> {
        return mainScreenItemDao.getMainUI()
            .map { it.map { m -> m.toData() } }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun updateData(mainScreenItem: MainScreenItem) {
        return withContext(Dispatchers.IO) {
            mainScreenItemDao.insert(mainScreenItem.toEntity())
        }
    }

    override suspend fun syncWidgets() {
        return withContext(Dispatchers.IO) {
            val jObj = JSONObject()
            val gs = Gson()
            // Reads the stored rows once, not as a flow, so the upload is a single snapshot.
            val widgetData = mainScreenItemDao.getMainUIItems()

            val gOBJ: String = gs.toJson(widgetData)
            // Gson output is parsed back into a JSONArray so the request body holds a nested array
            // rather than a quoted JSON string.
            jObj.put("widgetSettgings", JSONArray(gOBJ))
            val body = jObj.toJsonRequestBody()
            // Suspends until the request completes; nothing here catches errors, so network
            // failures reach the caller.
            configApi.saveConfigAsync(body).await()
        }
    }

    override fun getMyHomOnBoarding(): Boolean {
        return preferences.showMyHomeOnboarding
    }

    override fun loadBanners(): Flow<List<BannerPayload>> {
        // The base URL is read from preferences on each emission; when it is unset the prefix is
        // empty and images keep their stored relative path.
        return bannerDao.getBanners().map {
            it.map { i ->
                i.toData(preferences.bannerImageUrl ?: "")
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun cacheBanners() {
        withContext(Dispatchers.IO) {
            val bannersData = mutableListOf<BannerEntity>()
            // If the body or payload is null, reset is skipped and the stored banners stay; an
            // empty payload still calls reset with an empty list.
            mainBannerApi.getBannersAsync().await().body()?.payload?.let {
                it.forEach { banner ->
                    bannersData.add(
                        banner.asInternalModel()
                    )
                }
                bannerDao.reset(bannersData)
            }
        }
    }

    override suspend fun cacheIbodatBanner() {
        val bannersData = mutableListOf<BannerEntity>()
        // Fetches banners for the "ibodat" parameter and stores them through resetSection; this
        // method has no withContext, so it runs on the caller's dispatcher.
        mainBannerApi.getBannersByParamAsync("ibodat").await().body()?.payload?.let {
            it.forEach { banner ->
                bannersData.add(
                    banner.asInternalModel()
                )
            }
            bannerDao.resetSection(bannersData)
        }
    }

    override suspend fun cacheNewsBanner() {
        withContext(Dispatchers.IO) {
            mainBannerApi.getBannersByParamAsync("news").await().body()?.payload?.let {
                // clear and addAll share one lock, so the swap is atomic for getBannersNews; a
                // null body or payload leaves the previous list in place.
                synchronized(newsBannerData) {
                    newsBannerData.clear()
                    newsBannerData.addAll(it)
                }
            }
        }
    }

    /**
     * Exceptions from the request or the checks are turned into an error result by catch instead
     * of ending the flow with a failure.
     */
    override fun getOnboarding(): Flow<ResultData<List<OnboardingPayload>>> = flow {
        val responseOnboarding = uiApi.getOnboarding().await()
        val result = responseOnboarding.body()?.payload
        // Success needs all three: a non-null body, code 200 and a non-null payload; otherwise the
        // error carries the server message, which may be null.
        if (responseOnboarding.body() != null && responseOnboarding.body()?.code == 200 && result != null)
            emit(
                ResultData.success(
                    result
                )
            )
        else emit(
            ResultData.error(
                Throwable(
                    responseOnboarding.body()?.message
                )
            )
        )
    }.catch { emit(ResultData.error(it)) }.flowOn(Dispatchers.IO)

    override fun uiBaseUrl(): String {
        return "https://static.media-host.example/ui/4x/"
    }

    override fun bannersBaseUrl(): String {
        // Returns an empty string when no banner base URL has been saved.
        val baseUrl: String = preferences.bannerImageUrl ?: ""
        return baseUrl
    }

    override fun loadBannerImg(): Flow<String> {
        // Hands back the DAO flow unchanged, with no mapping or dispatcher switch.
        return installmentBackgroundDao.loadInstallmentBackgroundName()
    }

    override suspend fun getBannersNews(): List<BannerPayload> {
        return withContext(Dispatchers.IO) {
            // This returns a snapshot of the backing list, so a later cacheNewsBanner call
            // does not change its contents.
            synchronized(newsBannerData) {
                newsBannerData.toList()
            }
        }
    }

    override suspend fun getAlifShopOffers(): OffersDataPayload? {
        return withContext(Dispatchers.IO) {
            // Null when the body or payload is missing; request exceptions propagate to the
            // caller.
            val resp = configApi.getAlifShopOffers().await()
            resp.body()?.payload
        }
    }

    private fun BannerEntity.toData(baseUrl: String): BannerPayload {
        // The image becomes baseUrl plus the stored path, for example "" plus "a.png" gives
        // "a.png", and videoURL is always null here.
        return BannerPayload(
            countryID = this.countryID,
            id = this.id,
            image = baseUrl + this.image,
            key = this.key,
            link = this.link,
            deeplink = this.deeplink,
            positionOrder = this.positionOrder,
            title = this.title,
            subtitle = this.subtitle,
            miniAppID = this.miniAppID,
            uiSection = this.uiSection,
            videoURL = null
        )
    }

    private fun MainScreenItemEntity.toData(): MainScreenItem {
        // Converts by serializing to JSON and reading the JSON into the other class, so fields are
        // matched by name, and a target field with no matching source field is left unset.
        val gson = GsonBuilder().create()
        val jsonString = gson.toJson(this)
        val data = gson.fromJson(jsonString, MainScreenItem::class.java)
        return data.copy()
    }

    private fun MainScreenItem.toEntity(): MainScreenItemEntity {
        // Same JSON round trip in the opposite direction, used by updateData before inserting.
        val gson = GsonBuilder().create()
        val jsonString = gson.toJson(this)
        val data = gson.fromJson(jsonString, MainScreenItemEntity::class.java)
        return data.copy()
    }

    private fun BannerPayload.asInternalModel(): BannerEntity {
        // Same JSON round trip, turning network banners into the entities that cacheBanners and
        // cacheIbodatBanner store.
        val gson = GsonBuilder().create()
        val jsonString = gson.toJson(this)
        val data = gson.fromJson(jsonString, BannerEntity::class.java)
        return data.copy()
    }
}
