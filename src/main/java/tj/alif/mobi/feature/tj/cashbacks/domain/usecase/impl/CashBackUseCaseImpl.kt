/*
 * Maps cashback repository responses into Resource results and reads and writes cashback settings
 * stored in SharedPreferences. The list call returns Empty on any failure, while the detail call
 * returns Error. getBonus looks up the bonus wallet through PaymentRepository.
 */
package tj.alif.mobi.feature.tj.cashbacks.domain.usecase.impl

import android.content.SharedPreferences
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONArray
import org.json.JSONObject

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bonusId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedRegionID
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CashBackRequest
import tj.alif.mobi.core.model.cashback.CategoryCashBackPayload
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.feature.tj.cashbacks.data.CashBackRepo
import tj.alif.mobi.feature.tj.cashbacks.domain.usecase.CashBackUseCase

class CashBackUseCaseImpl @Inject constructor(
    private val cashBackRepo: CashBackRepo,
    private val preference: SharedPreferences,
    private val paymentRepository: PaymentRepository
) : CashBackUseCase {
    override suspend fun invoke(request: CashBackRequest): Resource<List<CategoryCashBackPayload>> {
        val params = JSONObject()
        params.put("regionID", request.regionID)
        params.put("categoryId", request.categoryId)
        params.put("limit", request.limit)
        params.put("offset", request.offset)
        params.put("search", request.search)

        val response = cashBackRepo.getCashBackList(params)
        // A null response, a non-200 code or a null payload all give Empty, not Error.
        return if (response?.code == 200 && response.payload != null) {
            when {
                // One category holding exactly one cashback, when categoryId is 0, is treated as
                // empty. For example, categories=[A with [x]] and categoryId 0 gives Empty, but
                // the same data with categoryId 5 gives Success.
                response.payload != null && response.payload!!.cashBackCategories.size == 1 && response.payload!!.cashBackCategories[0].cashBacks?.size == 1 && params.get("categoryId") == 0 -> {
                    return Resource.Empty()
                }
                else -> {
                    // The whole payload becomes a single-element list.
                    Resource.Success(listOf(response.payload!!))
                }
            }
        } else {
            Resource.Empty()
        }
    }

    /**
     * This is a cold flow, so the request runs again each time it is collected.
     */
    override fun getCashBackById(storeID: String): Flow<Resource<CashBackDetailPayload>> = flow {
        val response = cashBackRepo.getCashBackById(storeID)
        when {
            // With a null response, the safe call makes message null, and toString() turns that
            // into the error text "null".
            response?.code == 200 && response.payload != null -> emit(
                Resource.Success(
                    response.payload!!
                )
            )
            else -> emit(Resource.Error(response?.message.toString()))
        }
    }

    override fun getCashBackCity(): Int {
        return preference.selectedRegionID
    }

    override fun getCashBackBaseUrl(): String {
        // If the stored value is null, toString() yields the text "null" rather than null.
        return preference.cashBackBaseUrl.toString()
    }

    override fun getBonus(): Flow<String> = flow {
        val methodParams = JSONObject()

        // The wallet filter is added only when a bonus ID is stored. Otherwise the request sends
        // empty parameters.
        if (!preference.bonusId.isNullOrEmpty()) {
            methodParams.put("wallet", JSONArray().put(preference.bonusId))
        }

        val response = paymentRepository.getPaymentMethodByParams(methodParams)
        // Takes the first wallet entry whose method is "bonus".
        val balance = response?.payload?.wallet?.firstOrNull { it.method == "bonus" }?.balance
        // If there is no bonus wallet or no response, the flow completes without emitting.
        if (balance != null) {
            emit(balance)
        }
    }

    /**
     * Writes the same preference that getCashBackCity reads.
     */
    override fun updateCashBackCity(cityId: Int) {
        preference.selectedRegionID = cityId
    }

}
