/*
 * Fetches installment merchant data from a remote API and maps each raw response into a result for
 * the installment feature. Address and condition lookups return cold flows that emit Loading on
 * collection, then one Success, Empty or Error picked by the response's code field. Merchant
 * listing skips that mapping and returns a Result at once.
 */
package tj.alif.mobi.installment.data.repository.impl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentMerchantAddress
import tj.alif.mobi.core.model.identification.InstallmentMerchantConditions
import tj.alif.mobi.core.model.installment.merchants.Merchant
import tj.alif.mobi.core.network.retrofit.MerchantApi
import tj.alif.mobi.installment.data.repository.MerchantRepository

class MerchantRepoImpl @Inject constructor(
    private val merchantApi: MerchantApi
) : MerchantRepository {


    private val ITEMS_PER_PAGE = 10

    override suspend fun getMerchantAddress(
        merchantId: Int,
        region: String
    ): Flow<Resource<List<InstallmentMerchantAddress>>> {
        return flow {
            // A null body leaves model?.code null, so it falls to the else branch, where
            // message.toString() gives the text "null".
            val model = merchantApi.getMerchantAddressAsync(merchantId, region).await().body()
            when (model?.code) {
                200 -> {
                    val data = model.payload?.data
                    // A 200 whose data is null or an empty list emits Empty, not Success.
                    if (!data.isNullOrEmpty())
                        emit(Resource.Success(data))
                    else emit(Resource.Empty())
                }
                // A bad request is shown as an empty result, not as an error
                400 -> {
                    emit(Resource.Empty())
                }
                else -> emit(Resource.Error(model?.message.toString()))
            }
        }.onStart { emit(Resource.Loading()) }
    }

    override suspend fun getMerchantAsync(
        tags: String,
        region: String,
        q: String,
        perPage: Int,
        page: Int
    ): Result<List<Merchant>> {

        val model = merchantApi.getMerchantsAsync(tags, region, q, page, perPage).await().body()

        val data = model?.payload?.data
        // A null body, a null payload or an empty list all become success with an empty list;
        // exceptions from await are not caught here.
        return if (!data.isNullOrEmpty()) {
            Result.success(data)
        } else Result.success(emptyList())

    }

    override suspend fun getMerchantConditions(merchantId: Int): Flow<Resource<List<InstallmentMerchantConditions>>> {
        // Same flow and code mapping as getMerchantAddress, but with the conditions endpoint.
        return flow {
            val model = merchantApi.getMerchantConditionAsync(merchantId).await().body()
            when (model?.code) {
                200 -> {
                    val data = model.payload?.data
                    if (!data.isNullOrEmpty())
                        emit(Resource.Success(data))
                    else emit(Resource.Empty())
                }
                // A bad request is shown as an empty result, not as an error
                400 -> {
                    emit(Resource.Empty())
                }
                else -> emit(Resource.Error(model?.message.toString()))
            }
        }.onStart { emit(Resource.Loading()) }
    }

}
