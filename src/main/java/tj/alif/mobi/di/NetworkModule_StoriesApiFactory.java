/*
 * Builds a StoriesApi from the module: get() takes a Retrofit from retrofitProvider and hands it
 * to NetworkModule.storiesApi, whose result must not be null.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.stories.StoriesApi;

public final class NetworkModule_StoriesApiFactory implements Provider<StoriesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_StoriesApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoriesApi get() {
    // Nothing is cached here, so each call asks retrofitProvider again and builds through the
    // module again.
    return storiesApi(module, retrofitProvider.get());
  }

  public static StoriesApi storiesApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.storiesApi(retrofit));
  }
}
