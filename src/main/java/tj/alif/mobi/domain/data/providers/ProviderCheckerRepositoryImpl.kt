/*
 * Sends the given JSON parameters to the payment API's account check and returns only the parsed
 * body, which Retrofit leaves null for a non-successful status, so callers never see the status
 * code.
 */
package tj.alif.mobi.domain.data.providers

import javax.inject.Inject
import org.json.JSONObject

import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.PaymentApi

internal class ProviderCheckerRepositoryImpl @Inject constructor(
    private val paymentApi: PaymentApi
) : ProviderCheckerRepository {
    override suspend fun checkAccount(params: JSONObject): ProviderCheckModel? {
        val response = paymentApi.checkAccountAsync(params.toJsonRequestBody()).await()
        return response.body()
    }
}
