/*
 * Builds SearchApi for Dagger by passing a Retrofit from the injected provider to
 * providerSearchApi on the given NetworkModule.
 */
package tj.alif.mobi.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.search.data.remote.SearchApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProviderSearchApiFactory implements Factory<SearchApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProviderSearchApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // Nothing is cached here: each get fetches a Retrofit and asks the module again.
    return providerSearchApi(module, retrofitProvider.get());
  }

  public static SearchApi providerSearchApi(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerSearchApi(retrofit));
  }
}
