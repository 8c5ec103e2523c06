/*
 * Produces a UserCreditsApi from the module's provideUserCreditsApi using the given Retrofit, and
 * throws if the module returns null.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.UserCreditsApi;

public final class NetworkModule_ProvideUserCreditsApiFactory implements Factory<UserCreditsApi> {
  public static UserCreditsApi provideUserCreditsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserCreditsApi(retrofit));
  }
}
