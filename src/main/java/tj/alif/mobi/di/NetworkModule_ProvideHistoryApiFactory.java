/*
 * Provider of HistoryApi. Each get() obtains a Retrofit instance from its provider and passes it
 * to the module's provideHistoryApi.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.history.HistoryApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideHistoryApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHistoryApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Every call fetches Retrofit again and asks the module for a new result; nothing is kept
  // between calls.
  @Override
  public HistoryApi get() {
    return provideHistoryApi(module, retrofitProvider.get());
  }

  // A null API from the module throws NullPointerException rather than being returned.
  public static HistoryApi provideHistoryApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideHistoryApi(retrofit));
  }
}
