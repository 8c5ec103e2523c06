/*
 * Declares the home screen's operations as one contract: Flow streams for cards, profile, banners,
 * widgets, favorites, balance and prayer times, plus suspend functions for one-shot reads and
 * writes. Callers collect the Flow methods and call the suspend ones from a coroutine. The
 * interface holds no state or call order itself, so any such rules come from its implementation.
 */
package tj.alif.mobi.home.domain.usecases

import android.database.Cursor

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.installment.OffersDataPayload
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

interface HomeUseCase {
    fun getCurrentThemeMode(): Flow<Int>
    fun getPrayTimeStatus(): Int
    /**
     * Each payload is wrapped in kotlin.Result, so collectors check success or failure on every
     * emitted value.
     */
    fun getTodayPrayTime(): Flow<kotlin.Result<PrayTimePayload>>
    fun loadCards(): Flow<List<CardData>>

    fun getCards(): Flow<List<CardData>>
    fun loadProfile(): Flow<Unit>

    fun isInvisibleTotalBalance(): Flow<Boolean>

    fun getMyHomeOnBoarding(): Boolean
    fun getMyHomes(): Flow<List<FavoriteCategoryPayload>>
    /**
     * The emitted banner is nullable, so collectors must handle a null value as well as a banner.
     */
    fun getNewsBanner(): Flow<BannerPayload?>
    fun loadBanners(): Flow<List<BannerPayload>>

    fun getProfile(): Flow<ProfileResultData>
    fun loadFavorites(): Flow<List<FavoriteData>>

    fun loadActiveWidgets(): Flow<List<MainScreenItem>>

    fun loadExistWidgets(): Flow<List<MainScreenItem>>

    fun loadUISections(): Flow<List<MainScreenItem>>

    /**
     * There are three nullable layers: the result, its list and each card payload may each be
     * null.
     */
    fun updateWallets(): Flow<ResultData<List<CardPayload?>?>?>

    fun getCurrentBackground(): Flow<UIBackgroundResponse>
    suspend fun getAuthToken(): String

    suspend fun getProvidersBaseUrl(): String?

    suspend fun getBannersBaseUrl(): String?

    suspend fun getTasbehId(): String?

    suspend fun checkLocalStorage(): Boolean

    suspend fun changeMainItemVisibility(mainScreenItem: MainScreenItem)

    suspend fun swapMainItem(fromItem: MainScreenItem, toItem: MainScreenItem)

    suspend fun uploadWidgets()

    suspend fun uploadFavorites()

    suspend fun getAlifShopOffers(): OffersDataPayload?

    suspend fun getSportBurnsUserSetting(): tj.alif.mobi.core.model.sportburns.SportBurnsUserSetting

    suspend fun getCardsAndAccounts(): Boolean

    suspend fun updateCardStatusAndBalance()

    suspend fun changeTotalBalanceStatus(status: Boolean)

    suspend fun changeCardTotalBalanceStatus(cardData: CardData)

    suspend fun clearCache()

    suspend fun loadIbodatSection()

    /**
     * The query accepts null, and each emission delivers an Android Cursor.
     */
    fun getContactsByQuery(query: String?): Flow<Cursor>

    fun calculateTotalBalance(): Flow<String>

    fun editCardsAndAccounts(cards: List<CardData>): Flow<ResultData<Any?>>

    fun saveNotificationCount(count: Int)
}
