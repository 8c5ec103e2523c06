/*
 * Provider of ConfigApi. Each get() takes a Retrofit instance from its provider and passes it to
 * the module's provideConfigApi.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.config.ConfigApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideConfigApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideConfigApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Nothing is cached, so every call repeats both the Retrofit lookup and the module call.
  @Override
  public ConfigApi get() {
    return provideConfigApi(module, retrofitProvider.get());
  }

  // Shared by get() and direct callers. A null API from the module throws NullPointerException.
  public static ConfigApi provideConfigApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideConfigApi(retrofit));
  }
}
