/*
 * Emits Loading, then runs one from/to rate lookup and emits either Success with the whole
 * response or Error; exceptions from the call reach the collector.
 */
package tj.alif.currency_domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.currency_domain.repository.CurrencyListRepository
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.converter.ConvertorDto

class ExactCurrencyUseCase @Inject constructor(
    private val repository: CurrencyListRepository
) {
    operator fun invoke(fromCurrency: String, toCurrency: String): Flow<Resource<ConvertorDto>> = flow {
        emit(Resource.Loading())
        val currencyList = repository.getExactCurrencyRate(fromCurrency, toCurrency)
        // A null response fails this check and produces Error with an empty message.
        if (currencyList?.code == 200)
            currencyList.let { emit(Resource.Success(it)) }
        else
            emit(Resource.Error(currencyList?.message ?: ""))
    }
}
