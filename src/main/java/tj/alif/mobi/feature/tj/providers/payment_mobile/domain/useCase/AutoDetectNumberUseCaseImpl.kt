/*
 * Delegates each call to a repository or to shared preferences. Currency rate and provider lookups
 * map a 200 response code to Resource.Success and anything else, null included, to Resource.Error.
 * Payment reuses the repository flow on the IO dispatcher, and the limits response is reduced to
 * one installment minimum amount.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.showMobileHint
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.provider.ProviderModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.providers.PaymentProviderRepository
import tj.alif.mobi.domain.data.providers.ProviderRepository

class AutoDetectNumberUseCaseImpl @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val sharedPreferences: SharedPreferences,
    private val configRepository: ConfigRepository,
    private val paymentProviderRepository: PaymentProviderRepository
) : AutoDetectNumberUseCase {
    override fun getCurrencyRate(params: JSONObject): Flow<Resource<CurrencyResponse>> =
        channelFlow {
            configRepository.getNewCurrencyRate(params.toString()).collectLatest {
                // A null response also lands here, since null?.code is not 200.
                if (it?.code != 200) send(Resource.Error(it?.message ?: "unknown error"))
                else send(Resource.Success(it))
            }
        }

    override fun getMobileHintShowed(): Boolean = sharedPreferences.showMobileHint

    override fun getMobileProvider(phone: String): Flow<Resource<ProviderModel>> = flow {
        val response = providerRepository.mobileProviders(phone)
        val model = response?.body()
        // A null response or body makes the code null and reaches else, where message.toString()
        // gives the string "null".
        when (model?.code) {
            200 -> emit(Resource.Success(model))

            // model is non-null here because its code matched 404.
            404 -> emit(Resource.Error(model.message))

            else -> emit(Resource.Error(model?.message.toString()))
        }
    }

    override fun getProviderBaseUrl(): String {
        return sharedPreferences.providersImgUrl ?: ""
    }

    // Minimum amount for installment accounts, 1.0 when the limits are unavailable
    override fun getSalomLimit(): Flow<Double> = flow {
        val result = configRepository.getLimitsCommission()
        val minAmount = if (result?.code == 200) {
            val payload = result.payload
            // find takes the first "installments" entry; a null minAmount on that entry also
            // yields 1.0.
            payload?.transactionLimits?.find {
                it.sourceAccountType == "installments"
            }?.minAmount ?: 1.0
        } else {
            1.0
        }
        emit(minAmount)
    }

    /**
     * flowOn runs the repository's upstream work on Dispatchers.IO while collection stays in the
     * caller's context.
     */
    override fun pay(params: JSONObject): Flow<Resource<PaymentModel>> =
        paymentProviderRepository.pay(params).flowOn(Dispatchers.IO)

    /**
     * with(PreferenceHelper) brings the showMobileHint extension setter into scope; writing false
     * makes getMobileHintShowed return false afterwards.
     */
    override fun setMobileHintShowed() = with(PreferenceHelper) { sharedPreferences.showMobileHint = false }
}
