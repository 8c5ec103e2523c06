/*
 * Fetches one currency-rate pair from ConfigRepository and wraps the answer in a Flow. The Flow
 * emits Loading first, then exactly one Success or Error.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.domain.data.config.ConfigRepository

class CurrencyRateUseCase @Inject constructor(private val configRepository: ConfigRepository) {
    operator fun invoke(from: String, to: String): Flow<Resource<CurrencyRates?>> = flow {
        val model = configRepository.getCurrencyRate(from, to)
        // Both a null response and any code other than 200 fall through to the error branch.
        if (model != null && model.code == 200) {
            emit(Resource.Success(model.payload))
        } else {
            // When the model is null, the message becomes the text "null", because toString runs
            // on the null reference.
            emit(Resource.Error(message = model?.message.toString()))
        }
    }.onStart {
        // Because onStart runs before the upstream block, Loading always precedes the repository
        // call's result.
        emit(Resource.Loading())
    }
}
