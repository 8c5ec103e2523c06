/*
 * Declares this payment flow's calls: remote ones return Flows, most wrapped in Resource, while
 * the base URL and hint flag are read synchronously.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.provider.ProviderModel

interface AutoDetectNumberUseCase {

    fun getCurrencyRate(params: JSONObject): Flow<Resource<CurrencyResponse>>

    fun pay(params: JSONObject): Flow<Resource<PaymentModel>>

    fun getMobileProvider(phone: String): Flow<Resource<ProviderModel>>

    fun getProviderBaseUrl(): String

    fun getMobileHintShowed(): Boolean

    fun setMobileHintShowed()

    /**
     * There is no Resource wrapper here, so a failed lookup has no error state of its own.
     */
    fun getSalomLimit(): Flow<Double>
}
