/*
 * Provider of ContactApi. Each get() obtains a Retrofit instance from its provider and lets the
 * module's provideContactApi build the API.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.contacs.ContactApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideContactApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideContactApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // The Retrofit provider and the module are consulted on every call; no result is stored here.
  @Override
  public ContactApi get() {
    return provideContactApi(module, retrofitProvider.get());
  }

  // A null API returned by the module is rejected with NullPointerException instead of being
  // handed out.
  public static ContactApi provideContactApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideContactApi(retrofit));
  }
}
