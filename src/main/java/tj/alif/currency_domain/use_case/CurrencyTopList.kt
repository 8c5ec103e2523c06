/*
 * Fetches the "top" rate list from the repository, drops TJS entries and emits the result once,
 * with the flow's work moved to the IO dispatcher.
 */
package tj.alif.currency_domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.currency_domain.repository.CurrencyListRepository
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.converter.CurrencyItemDto

class CurrencyTopList @Inject constructor(private val repository: CurrencyListRepository) {
    fun getTopCurrencies(): Flow<List<CurrencyItemDto>> = flow {
        val res = repository.getCurrencyConvertor(rateType = "top")?.payload
        // A null response, payload or currency list becomes an empty list, so a successful run
        // never emits null; for example, codes USD, TJS, RUB become USD, RUB.
        val dto = res?.currencies?.filter { i -> i.currencyCode != Currency.TJS.code } ?: emptyList()
        emit(dto)
    }.catch {
        // Errors are ignored; the flow simply completes without emitting.
    }.flowOn(Dispatchers.IO)

     companion object {
         // Returns seven default-constructed items and never calls the repository.
         fun defaultList() =
             listOf(
                 CurrencyItemDto(),
                 CurrencyItemDto(),
                 CurrencyItemDto(),
                 CurrencyItemDto(),
                 CurrencyItemDto(),
                 CurrencyItemDto(),
                 CurrencyItemDto(),
             )
     }
}
