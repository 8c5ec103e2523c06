/*
 * Fetches currency converter data and prepares it for display. On success, each currency gets a
 * sort order, TJS and USD are flagged as defaults, and flag paths get a URL prefix. The list is
 * then sorted by that order, and the mutated body is returned; exact rates pass through unchanged.
 */
package tj.alif.currency_data

import tj.alif.currency_domain.repository.CurrencyListRepository
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.converter.ConvertorDto
import tj.alif.mobi.core.network.retrofit.CurrenciesApi

class CurrencyListRepositoryImpl (private val api: CurrenciesApi
) : CurrencyListRepository {

    override suspend fun getCurrencyConvertor(rateType: String): ConvertorDto? {
        val response = api.getCurrencyConvertorAsync(rateType).await()
        if (response.isSuccessful) {
            // Unknown currencies receive 5, 10, 20, 40 and so on in arrival order, since the step
            // doubles itself each time.
            var quant = 5
            response.body()?.payload?.currencies?.forEach {
                when (it.currencyCode) {
                    Currency.TJS.code -> {
                        it.order = 1
                        it.toDefault = true
                    }
                    Currency.USD.code -> {
                        it.fromDefault = true
                        it.order = 2
                    }
                    Currency.EURO.code -> {
                        it.order = 3
                    }
                    Currency.RUB.code -> {
                        it.order = 4
                    }
                    else -> {
                        it.order = quant
                        quant += quant
                    }
                }
                // The flag path is prefixed with baseURL joined to Utils.getDensity().
                val link =
                    if (response.body() != null && response.body()?.payload != null && response.body()?.payload?.baseURL != null)
                        response.body()?.payload?.baseURL + Utils.getDensity()
                    else null
                it.countryFlag = "$link/${it.countryFlag}"
            }
            // sortedBy builds a new stable-sorted list that replaces the payload's list, so equal
            // orders keep their arrival order.
            response.body()?.payload?.currencies?.let { currencies ->
                if (response.body()?.payload != null) {
                    response.body()?.payload?.currencies =
                        currencies.sortedBy { convertorCurrency -> convertorCurrency.order }
                }
            }
            return response.body()
        }
        // Unsuccessful responses yield null here.
        return null
    }

    /**
     * There is no success check: Retrofit's body() is null for unsuccessful responses, so callers
     * then get null.
     */
    override suspend fun getExactCurrencyRate(fromCurrency: String, toCurrency: String): ConvertorDto? {
        return api.getExactCurrencyRateAsync(
            fromCurrency,
            toCurrency
        ).await().body()
    }
}
