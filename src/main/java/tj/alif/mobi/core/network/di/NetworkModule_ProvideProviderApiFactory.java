/*
 * Obtains a ProviderApi by passing a Retrofit to the module's provideProviderApi; a null result
 * throws instead of being returned.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.ProviderApi;

public final class NetworkModule_ProvideProviderApiFactory implements Factory<ProviderApi> {
  public static ProviderApi provideProviderApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProviderApi(retrofit));
  }
}
