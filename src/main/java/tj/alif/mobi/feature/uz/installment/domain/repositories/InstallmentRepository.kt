/*
 * Contract for the installment catalogue: regions, activity areas, reasons, categories, merchants,
 * videos, FAQ and sharia document. Many members come in pairs. A suspend call that returns Unit
 * hands back no data, so whatever it loads must be read through another member, usually a Flow.
 * Callers therefore run the suspend loader and collect the matching Flow, and the order of those
 * two steps decides whether the first emission is fresh.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.installment.merchants.Tags
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.ReasonData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.ShariaData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

interface InstallmentRepository {
    suspend fun loadApp(): InstallmentRegionsModel?
    fun getRegions(): Flow<List<RegionData>>
    /**
     * Returns Unit, so the loaded regions are only visible through getRegions or another reader.
     */
    suspend fun getRemoteRegions()
    /**
     * There are two ways to look up an area by id. This suspend version returns one nullable
     * value, while findActivityAreaById returns a non-null Flow that keeps emitting.
     */
    suspend fun getActivityAreaById(id: Int): ActivityAreaData?
    fun findActivityAreaById(id: Int): Flow<ActivityAreaData>
    suspend fun getReasons(ids: List<Int>): List<ReasonData>
    /**
     * A plain, non-suspend getter, so it can be called from any thread without a coroutine.
     */
    fun getInstallmentBaseUrl(): String
    fun getCachedCategories(): Flow<List<MerchantCategoryData>>
    suspend fun getCategories()
    suspend fun getShariaDoc()
    fun getShariaDocFromCache(): Flow<ShariaData?>
    /**
     * Suspends and returns nothing, so any change to the selection shows up only through the
     * category Flows.
     */
    suspend fun changeSelectedCategory(categoryId: Int)
    suspend fun getMerchantsByCategoryId(categoryId: Int)
    fun getMerchantByCategoryIdFromCache(categoryId: Int): Flow<List<MerchantData>>
    suspend fun cacheVideos()
    suspend fun getVideos(): List<BannerPayload>
    suspend fun cacheFaq()
    suspend fun hasFaq(): Boolean
    fun getFaq(): Flow<List<FaqPayload>>
    /**
     * A one-shot suspend read; an empty list is a valid result.
     */
    suspend fun getTagsByIdFromCache(merchantID: Int): List<Tags>
}
