/*
 * Builds a ProfileApi for injection by reading a Retrofit from its provider on each get and
 * delegating to the module's provideProfileApi, whose result must not be null.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.ProfileApi;

public final class NetworkModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProfileApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(module, retrofitProvider.get());
  }
  /**
   * The same step in static form, for callers that already hold a module and a Retrofit; a null
   * result throws instead of being returned.
   */
  public static ProfileApi provideProfileApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}
