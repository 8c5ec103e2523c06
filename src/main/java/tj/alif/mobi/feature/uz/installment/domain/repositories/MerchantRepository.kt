/*
 * Contract for merchant browsing. It provides filter sources (regions and categories), merchant
 * addresses, and a paged merchant list, all as Flows that callers collect.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.data.models.requests.MerchantRequestParams

interface MerchantRepository {
    fun getRegions(): Flow<List<RegionData>>
    fun getCategories(): Flow<List<MerchantCategoryData>>
    /**
     * The Flow can emit null when no category matches the id.
     */
    fun getCategoryById(id: Int): Flow<MerchantCategoryData?>
    /**
     * Results depend on both the merchant id and the region string.
     */
    fun getMerchantAddressData(merchantId: Int, region: String): Flow<List<MerchantAddressData>>
    /**
     * Emits PagingData, so pages load on demand as the collector consumes them. All filtering
     * travels in the params object.
     */
    fun getMerchants(params: MerchantRequestParams): Flow<PagingData<MerchantData>>
}
