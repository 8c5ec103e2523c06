/*
 * Defines the contract for main-screen UI data: base URLs, widget lists as flows in plain and Tj
 * variants, banners that are loaded, fetched or cached, onboarding wrapped in ResultData, and shop
 * offers.
 */
package tj.alif.mobi.domain.data.ui

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.installment.OffersDataPayload
import tj.alif.mobi.core.model.onboarding.OnboardingPayload
import tj.alif.mobi.core.model.ui.response.BannerPayload

interface UIRepository {
    fun uiBaseUrl(): String?

    fun bannersBaseUrl(): String?

    suspend fun updateData(mainScreenItem: MainScreenItem)

    suspend fun syncWidgets()

    fun loadBannerImg(): Flow<String>

    /**
     * Null when the request gives no payload.
     */
    suspend fun getAlifShopOffers(): OffersDataPayload?

    suspend fun findUIByType(type: String): MainScreenItem?

    fun getExistWidgets(): Flow<List<MainScreenItem>>

    fun getActiveWidgets(): Flow<List<MainScreenItem>>

    fun getExistWidgetsTj(): Flow<List<MainScreenItem>>

    fun getActiveWidgetsTj(): Flow<List<MainScreenItem>>

    fun getMainScreenUi(): Flow<List<MainScreenItem>>

    /**
     * Only onboarding comes wrapped in ResultData; the other list getters here return bare lists
     * or flows.
     */
    fun getOnboarding(): Flow<ResultData<List<OnboardingPayload>>>

    suspend fun getBannersNews(): List<BannerPayload>

    fun loadBanners(): Flow<List<BannerPayload>>

    suspend fun cacheNewsBanner()

    suspend fun cacheIbodatBanner()

    /**
     * Unlike the other queries here, this one neither suspends nor returns a flow, so
     * implementations answer it synchronously.
     */
    fun getMyHomOnBoarding(): Boolean

    suspend fun cacheBanners()
}
