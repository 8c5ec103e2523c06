/*
 * Declares the app's configuration operations: remote config sync, auth token, notification flags,
 * countries and currencies, limits and commissions, UI sections, stories, tooltips and cached
 * timestamps. Results come back in four shapes: plain suspend returns, LiveData for
 * lifecycle-bound observers, Flow streams, and Flows of Resource-wrapped values. Several members
 * pair up as a writer and a reader of the same stored value, such as the provider, UI and story
 * timestamp strings, the notification count, the background position and the transfer tooltip
 * flags. Nullable return types mark data that may be absent.
 */
package tj.alif.mobi.domain.data.config

import android.graphics.Bitmap

import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import retrofit2.Response

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.AppConfig
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.config.CityModel
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.CountryMccMncModel
import tj.alif.mobi.core.model.config.CountryModel
import tj.alif.mobi.core.model.config.CountryNames
import tj.alif.mobi.core.model.config.CurrencyRateModel
import tj.alif.mobi.core.model.config.CurrencyRatesModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.config.MerchantCategoryModel
import tj.alif.mobi.core.model.config.MerchantLocationModel
import tj.alif.mobi.core.model.config.NewsModel
import tj.alif.mobi.core.model.config.SettingsModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.config.TerminalsLocationModel
import tj.alif.mobi.core.model.config.TokenizationModel
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.config.TransactionLimits
import tj.alif.mobi.core.model.config.VersionHistoryModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.profile.LimitProfilesPayload
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.transfer.GetCardAliasModel
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiSectionsModel
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse
import tj.alif.mobi.core.network.CommonResponse

interface ConfigRepository {
    // Configs
    fun syncConfig()
    /**
     * The Boolean result arrives only through the Flow, so callers must collect it to learn the
     * outcome.
     */
    fun logOut(): Flow<Boolean>
    /**
     * Non-null by type, so callers have no null case to handle.
     */
    suspend fun getAuthToken(): String
    /**
     * Both pray-time getters return raw Int codes, synchronously, with no meaning fixed by the
     * type.
     */
    fun getPrayTimeStatus(): Int
    fun getPrayTimeState(): Int
    /**
     * A call that passes only a token gets forceRefresh = false.
     */
    fun saveNotification(token: String, forceRefresh: Boolean = false)
    suspend fun getProviderBaseUrl(): String
    /**
     * Null when no provider time is cached; saveProviderTime stores the string that this reads
     * back.
     */
    suspend fun getProviderCachedUnixTime(): String?

    fun versionHistory(): LiveData<VersionHistoryModel>
    /**
     * Returns the raw Retrofit Response, so callers check the status and read the body themselves.
     */
    suspend fun changeLocation(data: JSONObject): Response<ProfileModel>
    /**
     * Takes untyped JSON parameters and delivers the result through LiveData.
     */
    fun sendFirstOpenIdentification(params: JSONObject): LiveData<CommonResponse>
    suspend fun saveProviderTime(providerTime: String)
    /**
     * Writer for the count that getNotificationCount returns synchronously.
     */
    fun saveNotificationCount(count: Int)
    fun getNotificationCount(): Int
    /**
     * Streams the flag that updateNotificationReceived changes from a suspend call.
     */
    fun getHasNotification(): Flow<Boolean>
    suspend fun updateNotificationReceived(received: Boolean)
    fun getPromoCode(): LiveData<Any>
    fun loadCountries(): LiveData<CountryCodesModel>
    fun loadMccMncCountries(): LiveData<List<CountryMccMncModel>>
    /**
     * The caller supplies the CoroutineScope, and cancelling that scope is how it ends any work
     * started in it.
     */
    fun getUserLimits(scope: CoroutineScope): LiveData<TransactionLimitModel>
    fun accessTokenization(params: JSONObject): LiveData<TokenizationModel>
    suspend fun clearCache()
    /**
     * Uses a fully qualified, non-null return type.
     */
    suspend fun getSportBurnsUserSetting(): tj.alif.mobi.core.model.sportburns.SportBurnsUserSetting
    /**
     * These lookups return null rather than throwing when no data is produced.
     */
    suspend fun getCountries(): CountryModel?
    suspend fun getCurrencies(): CurrencyRatesModel?
    suspend fun getCountryName(code: Int): CountryNames?
    suspend fun getCurrencyRate(from: String, to: String):
            CurrencyRateModel?

    suspend fun getCommissions(): CommissionModel?
    suspend fun getLimitsCommission(): LimitsModel?
    suspend fun getCities(params: JSONObject?): Response<CityModel>
    /**
     * The LiveData carries a non-null Bitmap, so the separate callback is the only failure channel
     * the signature offers.
     */
    fun getMyQR(failedCallBack: () -> Unit): LiveData<Bitmap>
    suspend fun getWalletNumber(): String
    /**
     * Like the other JSONObject-parameter calls, the request shape is not checked by the type.
     */
    suspend fun getNews(params: JSONObject): NewsModel?
    suspend fun getMerchantsCategory(params: JSONObject): MerchantCategoryModel
    suspend fun getMerchantLocations(params: JSONObject): MerchantLocationModel
    suspend fun identification(params: JSONObject): InfoModel?
    suspend fun saveConfig(params: JSONObject): SettingsModel?
    suspend fun getTerminalsLocation(params: JSONObject): TerminalsLocationModel
    /**
     * Defaults to isChangeLanguage = false; unlike deleteProfile, it suspends.
     */
    suspend fun deleteAll(isChangeLanguage: Boolean = false)
    fun deleteProfile()
    fun getUIBackgroundPosition(): Flow<Int?>
    /**
     * Accepts a null background alongside its position; getUIBackgroundPosition streams the stored
     * position, which may be null.
     */
    suspend fun saveUIBackground(ui: UIBackgroundResponse?, position: Int)
    fun phoneConfirmation(): Flow<Resource<SimpleModel>>
    /**
     * Both path and search may be null, while isSection is always required.
     */
    suspend fun getFAQ(path: String?, isSection: Boolean, search: String?): FaqModel?
    fun setNasiyaTooltipVisibility(visibilty: Boolean)
    /**
     * Writer for the string that getStoryCachedUnixTime returns, or null when none is stored.
     */
    suspend fun saveStoryTime(storyTime: String)
    suspend fun getStoryCachedUnixTime(): String?
    suspend fun syncStory()
    suspend fun updateNasiyaLimit()
    suspend fun saveConfigInstallmentAzo()
    /**
     * Unlike getMyQR, the Bitmap here is nullable, so a missing logo appears as a null value.
     */
    fun getMerchantLogo(path: String): LiveData<Bitmap?>
    fun sendRating(params: JSONObject): Flow<Resource<Boolean>>

    /**
     * Reads stories with a suspend call returning a non-null list.
     */
    suspend fun getLocalStories(): List<Story>
    suspend fun saveBaseUrls(appConfig: AppConfig)
    /**
     * Returns a non-null AppDataModel, while the getAppData overloads may return null.
     */
    suspend fun saveUI(): AppDataModel
    suspend fun getUICachedUnixTime(): String?
    suspend fun getUIBaseUrl(): String
    /**
     * Writer for the UI timestamp read by getUICachedUnixTime.
     */
    suspend fun saveUITime(uiTime: String)
    suspend fun hasUIData(): Boolean
    /**
     * The no-argument overload and the one taking a country code both return a nullable model.
     */
    suspend fun getAppData(): AppDataModel?
    suspend fun getAppData(countryCode: String): AppDataModel?
    suspend fun getAppDataTj(): AppDataModel?
    fun getCurrentUIBackground(): Flow<UIBackgroundResponse?>
    /**
     * Synchronous, unlike the suspend clearCache and deleteAll.
     */
    fun clearAppData()
    suspend fun getTransferToCardMethod(): UiTransferCategoryModel?
    fun getLimitProfiles(): Flow<Resource<List<LimitProfilesPayload>>>
    /**
     * Synchronous Boolean read of the tooltip state set through setNasiyaTooltipVisibility.
     */
    fun nasiyaTooltipShowHide(): Boolean
    suspend fun getTransferCategory()
    fun loadLimits(): Flow<List<TransactionLimit>>
    fun updateFavorites(favorites: List<FavoritePayLoad>)
    /**
     * Both obtaining this Flow and collecting it require a coroutine, because the function itself
     * suspends.
     */
    suspend fun getTransferCountries(): Flow<Resource<List<TransferCountry>>>
    fun getCardAlias(phone: String): Flow<Resource<GetCardAliasModel>>
    /**
     * Takes the request body as a raw string and streams a nullable response.
     */
    fun getNewCurrencyRate(body: String): Flow<CurrencyResponse?>
    fun getThemeBackground(): Flow<MainScreenModel?>
    fun getMiniAppBySection(sections: String): Flow<Resource<List<MiniAppPayload>>>
    /**
     * The two transfer tooltips each have a suspend writer and reader for a Boolean flag.
     */
    suspend fun saveTransferInitialTooltipState(show: Boolean)
    suspend fun getTransferInitialTooltipState(): Boolean
    suspend fun saveTransferFinalTooltipState(show: Boolean)
    suspend fun getTransferFinalTooltipState(): Boolean
    fun getUIAppData(): Flow<Resource<UiSectionsModel?>>
    fun getUITransferSection(): Flow<List<UiTransferBodiesModel>>
    /**
     * Its list may be null, whereas getUITransferSection's list is non-null.
     */
    fun getLocalTransfersSection(): Flow<List<UiTransferBodiesModel>?>
    fun getLimitsAndCommissions(): Flow<List<TransactionLimits>>
    /**
     * Suspends before returning its Flow, like getTransferCountries.
     */
    suspend fun getMainScreenConfig(): Flow<Resource<MainScreenModel?>>
    fun getSelectedLanguage(): String
    fun getCountryCode(): Flow<String>
    /**
     * Maps a country code string to an Int id synchronously.
     */
    fun getCountyId(code: String): Int
    /**
     * Returns a single nullable value, not a stream; getUserLimits exposes the same model type
     * through LiveData.
     */
    suspend fun getUserLimitsFlow(): TransactionLimitModel?
}
