/*
 * Provider of PaymentApi. Each get() obtains a Retrofit instance from its provider and hands it to
 * the module's providePaymentApi.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.payment.PaymentApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidePaymentApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // The Retrofit provider and the module are reached on every call; this class stores no result.
  @Override
  public PaymentApi get() {
    return providePaymentApi(module, retrofitProvider.get());
  }

  // Static form used by get(). A null API from the module is turned into a NullPointerException.
  public static PaymentApi providePaymentApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentApi(retrofit));
  }
}
