/*
 * Holds a currency's code and titles, with flags for default source and target.
 */
package tj.alif.currency_domain.model

import androidx.annotation.Keep

@Keep
data class CurrencyCountry(
  val code: String,
  val currency: String,
  val currencyTitle: String,
  val fromDefault: Boolean = false,
  val toDefault: Boolean = false,
)
