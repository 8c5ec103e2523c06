/*
 * Passes merchant, category, region and address queries straight to the merchant repository. Each
 * returned flow gets flowOn(Dispatchers.IO), so the work upstream of it runs on the IO dispatcher.
 * No values are transformed here: paging, matching by id and filtering by region come from
 * whatever the repository flows emit.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.data.models.requests.MerchantRequestParams
import tj.alif.mobi.feature.uz.installment.domain.repositories.MerchantRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.MerchantUseCase

class MerchantUseCaseImpl @Inject constructor(private val merchantRepository: MerchantRepository) : MerchantUseCase {

    /**
     * flowOn moves only the upstream repository work. Collecting, including any operators the
     * caller adds afterwards, still runs in the caller's coroutine context.
     */
    override fun getMerchants(params: MerchantRequestParams): Flow<PagingData<MerchantData>> =
        merchantRepository.getMerchants(
            params
        ).flowOn(
            Dispatchers.IO
        )

    override fun getMerchantsCategories(): Flow<List<MerchantCategoryData>> =
        merchantRepository.getCategories().flowOn(Dispatchers.IO)

    override fun getCategoryById(id: Int): Flow<MerchantCategoryData?> =
        merchantRepository.getCategoryById(id).flowOn(Dispatchers.IO)

    /**
     * The region list itself may be null, and that null reaches the caller unchanged.
     */
    override fun getRegions(): Flow<List<RegionData>?> = merchantRepository.getRegions().flowOn(
        Dispatchers.IO
    )

    override fun getMerchantsAddress(merchantID: Int, region: String): Flow<List<MerchantAddressData>> =
        merchantRepository.getMerchantAddressData(merchantID, region).flowOn(Dispatchers.IO)
}
