/*
 * Wraps the commission and currency-rate requests as cold Flows of Resource states, running on the
 * IO dispatcher. Each flow starts with Loading, then maps every response to Success when its code
 * is 200 and to Error otherwise. The currency-rate flow also builds a JSON body from the request
 * before calling the config repository.
 */
package tj.alif.paymentmethods.domain

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.paymentmethods.data.remote.Repository
import tj.alif.paymentmethods.data.utils.CurrencyRateRequest

class PaymentInfoBlockUseCase @Inject constructor(
    private val repository: Repository,
    private val configRepository: ConfigRepository
) {
    fun getCommissions(): Flow<Resource<CommissionModel>> = flow {
        emit(Resource.Loading())
        val result = repository.getCommissions()
        // A null result counts as a failure and gives an Error with an empty message.
        if (result?.code == 200)
            emit(Resource.Success(result))
        else
            emit(Resource.Error(result?.message ?: ""))
    }.onStart {
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)

    /**
     * channelFlow is needed because send runs inside collectLatest's child coroutine, where a
     * plain flow's emit would break flow context rules.
     */
    fun getCurrencyRate(request: CurrencyRateRequest): Flow<Resource<CurrencyResponse>> = channelFlow {
        val paramObject = JSONObject()
        paramObject.put("destCurrency", request.destCurrency)
        paramObject.put("destGate", request.destGate)
        paramObject.put("operationType", request.operationType)
        // The source country comes from the global SettingsHelper, not from the request.
        paramObject.put("sourceCountry", SettingsHelper.countryId)
        paramObject.put("sourceCurrency", request.sourceCurrency)
        paramObject.put("sourceGate", request.sourceGate)
        val params = paramObject.toString()
        // collectLatest cancels handling of an older result when a newer one arrives.
        configRepository.getNewCurrencyRate(params).collectLatest { result ->
            if (result?.code == 200)
                send(Resource.Success(result))
            else
                send(Resource.Error(result?.message ?: "unknown error"))
        }
    }.onStart {
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)
}
