/*
 * Provider of IdentificationApi. Each get() takes a Retrofit instance from its provider and lets
 * the module's provideIdentificationApi create the API from it.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.identification.IdentificationApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideIdentificationApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIdentificationApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Nothing is cached, so each call repeats the Retrofit lookup and the module call.
  @Override
  public IdentificationApi get() {
    return provideIdentificationApi(module, retrofitProvider.get());
  }

  // Shared by get() and direct callers. A null API from the module throws NullPointerException.
  public static IdentificationApi provideIdentificationApi(NetworkModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideIdentificationApi(retrofit));
  }
}
