/*
 * Supplies a PaymentApi for injection: get pulls a Retrofit from its provider and hands it, with
 * the module, to providePaymentApi, which turns a null from the module into an exception.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.PaymentApi;

public final class NetworkModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    // The provider is read on every call, so this factory holds no Retrofit of its own, and
    // whether calls share one instance depends on how the provider is scoped.
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static PaymentApi providePaymentApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(retrofit));
  }
}
