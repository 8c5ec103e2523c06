/*
 * Dagger factory that builds the payment API by handing a Retrofit instance from its provider to
 * the network module's provider method. The module instance and Retrofit provider are stored at
 * construction, and each get() runs the module method again.
 */
package tj.alif.mobi.uz.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.uz.payment.data.source.PaymentApi;

public final class NetworkModule_ProviderPaymentApiFactory implements Factory<PaymentApi> {
  /**
   * Module instance whose providerPaymentApi method does the actual construction.
   */
  private final NetworkModule module;

  /**
   * Holds a provider rather than a Retrofit, so no Retrofit is obtained until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProviderPaymentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    // Retrofit is fetched at each call; whether the same instance comes back depends on the
    // provider's own scoping.
    return providerPaymentApi(module, retrofitProvider.get());
  }

  public static PaymentApi providerPaymentApi(NetworkModule instance, Retrofit retrofit) {
    // Throws if the module method returns null, so a null API is never injected.
    return Preconditions.<PaymentApi>checkNotNullFromProvides(instance.providerPaymentApi(retrofit));
  }
}
