/*
 * Gets a StoriesApi by passing the Retrofit to the module's storiesApi; a null from the module
 * throws rather than being returned.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.StoriesApi;

public final class NetworkModule_StoriesApiFactory implements Factory<StoriesApi> {
  public static StoriesApi storiesApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.storiesApi(retrofit));
  }
}
