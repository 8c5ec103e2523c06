/*
 * Provider of AuthApi. Each get() takes a Retrofit instance from its provider and passes it to the
 * module's provideAuthApi.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.auth.AuthApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideAuthApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Nothing is cached, so each call repeats the Retrofit lookup and the module call.
  @Override
  public AuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  // Shared by get() and direct callers. A null from the module throws NullPointerException.
  public static AuthApi provideAuthApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
  }
}
