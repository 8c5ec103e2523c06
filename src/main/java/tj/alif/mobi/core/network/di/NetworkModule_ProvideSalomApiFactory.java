/*
 * Produces a SalomApi by passing a Retrofit to the module's provideSalomApi; a null return from
 * the module throws instead of being returned.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.SalomApi;

public final class NetworkModule_ProvideSalomApiFactory implements Factory<SalomApi> {
  public static SalomApi provideSalomApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSalomApi(retrofit));
  }
}
