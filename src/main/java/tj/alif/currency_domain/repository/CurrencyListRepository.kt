/*
 * Declares suspend lookups for converter data; both return a nullable ConvertorDto, which callers
 * must treat as a possible failure.
 */
package tj.alif.currency_domain.repository

import tj.alif.mobi.core.model.converter.ConvertorDto

interface CurrencyListRepository {
  suspend fun getCurrencyConvertor(
    rateType: String = "all"
  ): ConvertorDto?

  suspend fun getExactCurrencyRate(
    fromCurrency: String,
    toCurrency: String
  ): ConvertorDto?
}
