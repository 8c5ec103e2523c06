/*
 * Supplies CurrencyListRepository to the app-wide component by wrapping the injected CurrenciesApi
 * in CurrencyListRepositoryImpl; the provider has no scope annotation, so each injection builds a
 * new instance.
 */
package tj.alif.currency_data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tj.alif.currency_data.CurrencyListRepositoryImpl
import tj.alif.currency_domain.repository.CurrencyListRepository
import tj.alif.mobi.core.network.retrofit.CurrenciesApi

@Module
@InstallIn(SingletonComponent::class)
object CurrencyApiModule {
  @Provides
  fun provideCurrencyListRepository(
    api: CurrenciesApi
  ): CurrencyListRepository {
    return CurrencyListRepositoryImpl(api)
  }
}
