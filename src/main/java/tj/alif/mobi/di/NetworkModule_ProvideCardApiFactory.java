/*
 * Provider of CardApi. Each get() fetches a Retrofit instance from its provider and lets the
 * module's provideCardApi build the API.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.card.CardApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideCardApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCardApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Every call reaches the Retrofit provider and the module again; no result is kept here.
  @Override
  public CardApi get() {
    return provideCardApi(module, retrofitProvider.get());
  }

  // A null API from the module is rejected with NullPointerException.
  public static CardApi provideCardApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCardApi(retrofit));
  }
}
