/*
 * Builds a SalomApi from the module: get() takes a Retrofit from retrofitProvider and hands it to
 * NetworkModule.salomApi, whose result must not be null.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.repositories.salom.SalomApi;

public final class NetworkModule_SalomApiFactory implements Provider<SalomApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_SalomApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SalomApi get() {
    // Nothing is cached here, so each call asks retrofitProvider again and calls the module again.
    return salomApi(module, retrofitProvider.get());
  }

  public static SalomApi salomApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.salomApi(retrofit));
  }
}
