/*
 * Provider of ProfileApi. Each get() fetches a Retrofit instance from its provider and passes it
 * to the module's provideProfileApi.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.profile.ProfileApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideProfileApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProfileApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Nothing is kept between calls, so every get() asks for Retrofit and the API again.
  @Override
  public ProfileApi get() {
    return provideProfileApi(module, retrofitProvider.get());
  }

  // A null API from the module throws NullPointerException rather than being returned.
  public static ProfileApi provideProfileApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileApi(retrofit));
  }
}
