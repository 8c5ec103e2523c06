/*
 * Turns the confirmed payment data into a JSON body, sends it through
 * DepositsRepository.accountTopUp and reports the result as a flow of Resource states. The flow is
 * cold, so no request is made until it is collected, and each collection repeats the call. A
 * collector sees Loading first, then exactly one outcome chosen from the response code.
 */
package tj.alif.mobi.feature.tj.deposits.domain.transfer

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.feature.tj.deposits.data.remote.DepositsRepository
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

class TopUpAccountUseCase @Inject constructor(private val depositsRepository: DepositsRepository) {
    operator fun invoke(topUpData: ConfirmPaymentData): Flow<Resource<DepositsModel<Any>>> = flow {
        val jsonObject = JsonObject()
        jsonObject.add("sourceAccount", JsonPrimitive(topUpData.sourceAccount))
        jsonObject.add("sourceAccountType", JsonPrimitive(topUpData.sourceAccountType))
        jsonObject.add("sourceAccountGate", JsonPrimitive(topUpData.sourceAccountGate))
        jsonObject.add("destAccount", JsonPrimitive(topUpData.destAccount))
        jsonObject.add("destAccountType", JsonPrimitive(topUpData.destAccountType))
        jsonObject.add("destAccountName", JsonPrimitive(topUpData.destAccountName))
        jsonObject.add("orderId", JsonPrimitive(topUpData.orderId))
        jsonObject.add("amount", JsonPrimitive(topUpData.amount))
        jsonObject.add("commission", JsonPrimitive(topUpData.commission))
        jsonObject.add("currencyCode", JsonPrimitive(topUpData.currencyCode))
        jsonObject.add("destCurrency", JsonPrimitive(topUpData.destCurrency))
        jsonObject.add("comment", JsonPrimitive(topUpData.comment))
        jsonObject.add("providerId", JsonPrimitive(topUpData.providerId))

        Log.d("TopUpAccountUseCase", topUpData.toString())
        // Loading goes out before the suspending repository call so the collector can show
        // progress while it waits.
        emit(Resource.Loading())
        val response = depositsRepository.accountTopUp(jsonObject)
        // Safe calls let a null response fall through to the else branch. For example, code 203
        // yields SuccessWeb carrying the response, and code 500 yields Error with the response's
        // message, or "unknown error" when that message is null.
        when {
            response?.code == 200 -> {
                emit(Resource.Success(response))
            }

            response?.code == 400 -> {
                // A 400 reply is reported as Default with no payload, so the response and its
                // message are dropped.
                emit(Resource.Default<DepositsModel<Any>>())
            }

            response?.code == 203 -> {
                emit(Resource.SuccessWeb<DepositsModel<Any>>(response))
            }

            else -> {
                emit(
                    Resource.Error(
                        response?.message ?: "unknown error"
                    )
                )
            }
        }

    }
}
