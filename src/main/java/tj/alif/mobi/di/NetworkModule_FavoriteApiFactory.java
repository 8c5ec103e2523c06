/*
 * Provider of FavoriteApi. Each get() obtains a Retrofit instance from its provider and lets the
 * module's favoriteApi create the API from it.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.favorite.FavoriteApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_FavoriteApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_FavoriteApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // The Retrofit instance is fetched again on every call; this class keeps nothing between calls.
  @Override
  public FavoriteApi get() {
    return favoriteApi(module, retrofitProvider.get());
  }

  // A null API from the module throws NullPointerException instead of being returned.
  public static FavoriteApi favoriteApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.favoriteApi(retrofit));
  }
}
