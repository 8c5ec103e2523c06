/*
 * Obtains a PushApi from the module's providePushApi using the given Retrofit, and throws if the
 * module returns null.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.PushApi;

public final class NetworkModule_ProvidePushApiFactory implements Factory<PushApi> {
  public static PushApi providePushApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}
