/*
 * Supplies a PrayTimeApi: each get asks the Retrofit provider for an instance and passes it to the
 * module's providePrayTimeApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.PrayTimeApi;

public final class NetworkModule_ProvidePrayTimeApiFactory implements Factory<PrayTimeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrayTimeApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrayTimeApi get() {
    return providePrayTimeApi(module, retrofitProvider.get());
  }

  /**
   * Callable without a factory object; a null from the module raises a NullPointerException here
   * rather than reaching the class that asked for the api.
   */
  public static PrayTimeApi providePrayTimeApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePrayTimeApi(retrofit));
  }
}
