/*
 * Declares merchant browsing: a paged merchant list filtered by MerchantRequestParams, the
 * category list and one category by id, a merchant's addresses within a named region, and the
 * region list, which may emit null.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.data.models.requests.MerchantRequestParams

interface MerchantUseCase {
    /**
     * Emits PagingData, so callers collect pages through the Paging library; different params need
     * a new call and a new Flow.
     */
    fun getMerchants(params: MerchantRequestParams): Flow<PagingData<MerchantData>>
    fun getMerchantsCategories(): Flow<List<MerchantCategoryData>>
    fun getCategoryById(id: Int): Flow<MerchantCategoryData?>
    fun getMerchantsAddress(merchantID: Int, region: String): Flow<List<MerchantAddressData>>
    fun getRegions(): Flow<List<RegionData>?>
}
