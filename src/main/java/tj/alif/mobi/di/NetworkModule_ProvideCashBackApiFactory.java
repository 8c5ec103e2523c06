/*
 * Provider of CashBackApi. Each get() obtains a Retrofit instance from its provider and hands it
 * to the module's provideCashBackApi.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.cashback.CashBackApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideCashBackApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCashBackApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Nothing is stored between calls, so the Retrofit provider and the module are consulted on each
  // one.
  @Override
  public CashBackApi get() {
    return provideCashBackApi(module, retrofitProvider.get());
  }

  // Static path used by get(). A null result from the module throws NullPointerException rather
  // than being returned.
  public static CashBackApi provideCashBackApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCashBackApi(retrofit));
  }
}
