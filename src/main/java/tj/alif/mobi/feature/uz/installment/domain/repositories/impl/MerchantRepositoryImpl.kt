/*
 * Turns local DAO flows and remote merchant API calls into flows of installment models. Category
 * and region reads stay live and re-emit a mapped list each time the DAO emits. Address lookups
 * make one network call and emit once, and merchant lists are paged through MerchantPagingSource.
 * Every flow runs its upstream work on Dispatchers.IO through flowOn.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import javax.inject.Inject

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.database.dao.installment.MerchantCategoryInstallmentDao
import tj.alif.mobi.core.database.dao.installment.RegionDao
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData
import tj.alif.mobi.feature.uz.installment.data.models.requests.MerchantRequestParams
import tj.alif.mobi.feature.uz.installment.data.source.paging.MerchantPagingSource
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.MerchantsApi
import tj.alif.mobi.feature.uz.installment.domain.repositories.MerchantRepository

class MerchantRepositoryImpl @Inject constructor(private val merchantsApi: MerchantsApi, private val regionDao: RegionDao,   private val merchantDao: MerchantCategoryInstallmentDao): MerchantRepository {
    override fun getCategories(): Flow<List<MerchantCategoryData>> {
       return flow{
            // Each DAO emission is mapped to MerchantCategoryData, so the returned flow keeps
            // emitting as long as the DAO flow does.
            merchantDao.getMerchantCategories().collect{
                emit(it.map {entity -> MerchantCategoryData(entity.localID, entity.id, entity.name, entity.iconName, entity.isSelected) })
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getCategoryById(id: Int): Flow<MerchantCategoryData> {
        return flow{
            // One mapped category is emitted per DAO emission for this id.
            merchantDao.getCategoryById(id).collect{
               emit(MerchantCategoryData(it.localID, it.id, it.name, it.iconName, it.isSelected))
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getMerchantAddressData(
        merchantId: Int,
        region: String
    ): Flow<List<MerchantAddressData>> {
        return flow{
            // Awaits the deferred call, then emits once. A missing body, payload or data gives an
            // empty list, and a null id, name, phone or address becomes 0 or "".
            emit(merchantsApi.getMerchantAddressAsync(merchantId, region).await().body()?.payload?.data?.map { MerchantAddressData(
                id = it.id ?: 0,
                name = it.name ?: "",
                phone = it.phone ?: "",
                address = it.address ?: ""
            ) }?: emptyList())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * pageSize 1 sets the per-load request size for Pager. The factory builds a new
     * MerchantPagingSource with the same params whenever the pager needs a new source.
     */
    override fun getMerchants(params: MerchantRequestParams): Flow<PagingData<MerchantData>> =  Pager(
        config = PagingConfig(pageSize = 1), pagingSourceFactory = { MerchantPagingSource(merchantsApi, params) }
    ).flow.flowOn(Dispatchers.IO)

    override fun getRegions(): Flow<List<RegionData>> = flow {
            // Every region list the DAO emits is remapped and re-emitted, as in getCategories.
            regionDao.getRegions().collect{
            emit(it.map { region -> RegionData(region.id, region.key, region.body) })
            }
        }.flowOn(Dispatchers.IO)
}
