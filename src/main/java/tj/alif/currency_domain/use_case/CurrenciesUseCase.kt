/*
 * Bundles the top-list and converter use cases so one injection supplies both.
 */
package tj.alif.currency_domain.use_case

import javax.inject.Inject

class CurrenciesUseCase @Inject constructor(
  val currencies: CurrencyTopList,
  val convertor: CurrencyConvertor,
)
