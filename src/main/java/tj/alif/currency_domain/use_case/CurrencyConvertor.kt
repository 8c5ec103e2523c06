/*
 * Fetches converter data through the repository, keeps its currency list in memory, and answers
 * rate lookups and conversions from that list. getCurrencyConvertor must be collected successfully
 * before selectRate or the default-currency methods find anything. Until then, they return default
 * items or empty strings. calculateConvertedAmount takes a rate from selectRate and returns the
 * converted amount as text.
 */
package tj.alif.currency_domain.use_case

import java.math.BigDecimal
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import tj.alif.currency_domain.repository.CurrencyListRepository
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.converter.CurrencyItemDto
import tj.alif.mobi.core.model.converter.CurrencyListItem

class CurrencyConvertor @Inject constructor(
  private val repository: CurrencyListRepository
) {
  /**
   * Each successful fetch adds to this list, and every other method reads it. Lookups take the
   * first matching entry.
   */
  private val convertorPayload: MutableList<CurrencyItemDto> = mutableListOf()

  fun getCurrencyConvertor(): Flow<Resource<List<CurrencyItemDto>>> = flow {
    val response = repository.getCurrencyConvertor()
    // Only code 200 counts as success. A null response or any other code emits an error carrying
    // the message, or an empty string.
    if (response != null && response.code == 200){
      convertorPayload.addAll(response.payload.currencies)
      emit(Resource.Success(convertorPayload))
    } else {
      emit(Resource.Error(response?.message?: ""))
    }
  }

  fun selectRate(
    type: String,
    fromCurrency: String,
    toCurrency: String,
  ): CurrencyListItem {
    // The same currency on both sides returns an item with only the two codes set, and
    // calculateConvertedAmount returns the amount unchanged for it.
    if (fromCurrency == toCurrency) return CurrencyListItem(currencyFrom = fromCurrency, currencyTo = toCurrency)
    // fromCurrency is not lowercased here, so it must already be lowercase to match; toCurrency
    // below is compared case-insensitively.
    val fromItem = convertorPayload.firstOrNull { it.currencyCode.lowercase() == fromCurrency }
    var rate: CurrencyListItem? = null
    if (fromItem != null) {
      // The type "transfers" reads the money-transfer table; any other type reads the visa table,
      // which may be null.
      if (type == "transfers") {
        rate = fromItem.moneyTransfer.firstOrNull { it.currencyTo.lowercase() == toCurrency.lowercase() }
      } else {
        rate = fromItem.visa?.firstOrNull { it.currencyTo.lowercase() == toCurrency.lowercase() }
      }
    }
    // No match yields a default item, which calculateConvertedAmount turns into an empty string.
    return rate ?: CurrencyListItem()
  }

  /**
   * Returns the lowercased code and flag of the first entry marked as default source, or two empty
   * strings before any data loads.
   */
  fun fromDefaultCurrency(): Pair<String, String> {
    return (convertorPayload.firstOrNull { it.fromDefault }?.currencyCode ?: "").lowercase() to
      convertorPayload.firstOrNull { it.fromDefault }?.countryFlag.orEmpty()
  }

  fun toDefaultCurrency(): Pair<String, String> {
    return (convertorPayload.firstOrNull { it.toDefault }?.currencyCode ?: "").lowercase() to
      convertorPayload.firstOrNull { it.toDefault }?.countryFlag.orEmpty()
  }

  fun calculateConvertedAmount(
    amount: Double,
    rate: CurrencyListItem?
  ): String {
    val output: String
    // A missing rate, a default item or a zero amount all give an empty result.
    if (rate == null || rate == CurrencyListItem() || amount == 0.0){
      output = ""
    } else {
      if (rate.currencyTo == rate.currencyFrom){
        output = amount.toString()
      } else {
        // Apply the buy rate, then scale by the buy and sell currency units
        var outputBD = BigDecimal(amount.toString()).multiply(BigDecimal(rate.moneyTransferBuyValue))
        outputBD *= BigDecimal(rate.unitPerBuyCurrency)
        // Kotlin's / on BigDecimal rounds HALF_EVEN to the dividend's scale, so 1.0 × 1.0 = 1.00
        // divided by 3 gives 0.33.
        outputBD /= BigDecimal(rate.unitPerSellCurrency)
        output = Utils.trimTrailingZero(outputBD.toString())
      }
    }
    return output
  }

}
