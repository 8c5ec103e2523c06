/*
 * Obtains a TrancheApi from the module's trancheApi using the given Retrofit, and throws if the
 * module returns null.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.TrancheApi;

public final class NetworkModule_TrancheApiFactory implements Factory<TrancheApi> {
  public static TrancheApi trancheApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.trancheApi(retrofit));
  }
}
