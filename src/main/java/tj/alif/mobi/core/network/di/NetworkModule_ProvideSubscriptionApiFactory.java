/*
 * Produces a SubscriptionApi by giving the Retrofit to the module's provideSubscriptionApi; a null
 * from the module throws instead of being returned.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.SubscriptionApi;

public final class NetworkModule_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  public static SubscriptionApi provideSubscriptionApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionApi(retrofit));
  }
}
