/*
 * Provider of DepositApi. Each get() fetches a Retrofit instance from its provider and hands it to
 * the module's provideDepositApi.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.deposit.DepositApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideDepositApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDepositApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // No caching here, so each call reaches the Retrofit provider and the module again.
  @Override
  public DepositApi get() {
    return provideDepositApi(module, retrofitProvider.get());
  }

  // Static path used by get(). A null result from the module throws NullPointerException.
  public static DepositApi provideDepositApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDepositApi(retrofit));
  }
}
