/*
 * Gets a QrApi by handing the Retrofit to the module's provideQrApi; a null from the module throws
 * rather than being returned.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.QrApi;

public final class NetworkModule_ProvideQrApiFactory implements Factory<QrApi> {
  public static QrApi provideQrApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideQrApi(retrofit));
  }
}
