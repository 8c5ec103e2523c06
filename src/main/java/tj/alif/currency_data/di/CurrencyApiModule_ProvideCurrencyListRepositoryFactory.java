/*
 * Supplies a CurrencyListRepository to Dagger. Each get() pulls a fresh CurrenciesApi from the
 * injected provider and passes it to CurrencyApiModule's provide method. The result is
 * null-checked before it is returned.
 */
package tj.alif.currency_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import tj.alif.currency_domain.repository.CurrencyListRepository;
import tj.alif.mobi.core.network.retrofit.CurrenciesApi;

public final class CurrencyApiModule_ProvideCurrencyListRepositoryFactory implements Factory<CurrencyListRepository> {
  private final Provider<CurrenciesApi> currencyApiProvider;

  public CurrencyApiModule_ProvideCurrencyListRepositoryFactory(Provider<CurrenciesApi> currencyApiProvider) {
    this.currencyApiProvider = currencyApiProvider;
  }

  @Override
  public CurrencyListRepository get() {
    return provideCurrencyListRepository(currencyApiProvider.get());
  }

  public static CurrencyListRepository provideCurrencyListRepository(CurrenciesApi currencyApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(CurrencyApiModule.INSTANCE.provideCurrencyListRepository(currencyApi));
  }
}
