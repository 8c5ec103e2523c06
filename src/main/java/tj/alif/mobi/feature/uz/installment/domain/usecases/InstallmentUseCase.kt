/*
 * Declares the installment home operations: profile, card, merchant categories and merchants,
 * regions, banners, profile status, authorization, logout, cache clearing, offers and the Sharia
 * document. Every method either returns a Flow or is a suspend function, except
 * getInstallmentBaseUrl, which returns a String directly.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.installment.OffersDataPayload
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.ProfileStatusData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.ShariaData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

interface InstallmentUseCase {
    fun getProfile(): Flow<ProfileData>
    fun getInstallmentCard(): Flow<CardData?>
    fun loadMerchantCategories(): Flow<List<MerchantCategoryData>>
    fun getRegions(): Flow<List<RegionData>>
    fun loadBannerImg(): Flow<String>
    fun getNewsBanner(): Flow<BannerPayload?>
    /**
     * The list is nullable, so a null emission is distinct from an empty merchant list for that
     * category id.
     */
    fun getMerchantByCategoryIdFromCache(categoryId: Int): Flow<List<MerchantData>?>
    fun findProfileStatus(): Flow<ProfileStatusData>
    suspend fun sendAuthorize(passport: String)
    /**
     * Emits an Int wrapped in Resource, unlike the other reads, which emit plain data.
     */
    fun changePhoneNumberAuthorize(): Flow<Resource<Int>>
    suspend fun uploadPicture()
    fun logOut(): Flow<Boolean>
    suspend fun sendDate()
    suspend fun getMerchantCategories()
    suspend fun getRemoteRegions()
    suspend fun getMerchantByCategoryId(categoryId: Int)
    suspend fun changeSelectedCategory(categoryId: Int)
    suspend fun clearCache()
    /**
     * Returns the offers payload once, or null, instead of streaming it.
     */
    suspend fun getAlifShopOffers(): OffersDataPayload?
    fun getInstallmentBaseUrl(): String
    fun getShariaDocFromCache(): Flow<ShariaData?>
    suspend fun getShariaDoc()
}
