/*
 * Supplies a MyHomeApi on request: get takes a Retrofit from the injected provider and hands it to
 * the module's providerMyHomeApi. Nothing is cached here, so each get repeats both steps.
 */
package tj.alif.mobi.myhome.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.myhome.data.remote.MyHomeApi;

public final class NetworkModule_ProviderMyHomeApiFactory implements Factory<MyHomeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Private, so instances come only from create.
   */
  private NetworkModule_ProviderMyHomeApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyHomeApi get() {
    return providerMyHomeApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProviderMyHomeApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProviderMyHomeApiFactory(module, retrofitProvider);
  }

  public static MyHomeApi providerMyHomeApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // MyHomeApi.
    return Preconditions.checkNotNullFromProvides(instance.providerMyHomeApi(retrofit));
  }
}
