/*
 * Supplies a TransferApi: get takes a Retrofit from its provider and passes it with the module to
 * provideTransferApi, which throws if the module gives back null.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.TransferApi;

public final class NetworkModule_ProvideTransferApiFactory implements Factory<TransferApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTransferApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransferApi get() {
    // The Retrofit is fetched on each call, so this factory keeps no Retrofit between calls.
    return provideTransferApi(module, retrofitProvider.get());
  }

  /**
   * Usable without a factory instance, for callers that already hold the module and a Retrofit.
   */
  public static TransferApi provideTransferApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferApi(retrofit));
  }
}
