/*
 * Declares merchant lookups: a paged search that returns a Kotlin Result holding a list of
 * nullable merchants, plus address and condition flows keyed by merchant id.
 */
package tj.alif.mobi.installment.data.repository

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentMerchantAddress
import tj.alif.mobi.core.model.identification.InstallmentMerchantConditions
import tj.alif.mobi.core.model.installment.merchants.Merchant

interface MerchantRepository {
    /**
     * Entries in the returned list may be null, so callers filter them before use. Failure comes
     * back inside the Result rather than as a thrown exception.
     */
    suspend fun getMerchantAsync(
        tags: String,
        region: String,
        q: String,
        perPage: Int,
        page: Int
    ): Result<List<Merchant?>>

    suspend fun getMerchantAddress(
        merchantId: Int,
        region: String
    ): Flow<Resource<List<InstallmentMerchantAddress>>>

    suspend fun getMerchantConditions(merchantId: Int): Flow<Resource<List<InstallmentMerchantConditions>>>
}
