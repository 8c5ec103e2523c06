package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.TransferApi;

public final class NetworkModule_ProvideTransferApiFactory implements Factory<TransferApi> {
  /**
   * TransferApi comes from the given Retrofit, and a null result throws before reaching callers.
   */
  public static TransferApi provideTransferApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferApi(retrofit));
  }
}
