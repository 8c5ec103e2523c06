package tj.alif.currency_data.di

import tj.alif.currency_data.CurrencyListRepositoryImpl
import tj.alif.currency_domain.repository.CurrencyListRepository
import tj.alif.mobi.core.network.retrofit.CurrenciesApi

/**
 * Each call creates a new repository; this object caches nothing.
 */
object CurrencyApiModule {
  fun provideCurrencyListRepository(
    api: CurrenciesApi
  ): CurrencyListRepository {
    return CurrencyListRepositoryImpl(api)
  }
}
