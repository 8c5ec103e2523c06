package tj.alif.currency_domain.use_case

/**
 * Groups both use cases so callers inject one dependency.
 */
class CurrenciesUseCase(
  val currencies: CurrencyTopList,
  val convertor: CurrencyConvertor,
)
