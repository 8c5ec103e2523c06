/*
 * Gets a UIApi by handing the Retrofit to the module's provideUIApi; a null from the module throws
 * rather than being returned.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.UIApi;

public final class NetworkModule_ProvideUIApiFactory implements Factory<UIApi> {
  public static UIApi provideUIApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUIApi(retrofit));
  }
}
