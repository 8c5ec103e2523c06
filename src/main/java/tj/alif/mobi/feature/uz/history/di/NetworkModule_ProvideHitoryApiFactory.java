/*
 * Supplies HistoryApi to the dependency graph: get() pulls a Retrofit from its provider and passes
 * it to the module's provideHitoryApi. A null result is rejected rather than handed on. create()
 * and the static method let component code build the factory or call the provision directly.
 */
package tj.alif.mobi.feature.uz.history.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.feature.uz.history.data.source.remote.HistoryApi;

public final class NetworkModule_ProvideHitoryApiFactory implements Factory<HistoryApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHitoryApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryApi get() {
    // A Retrofit is requested afresh on every call, so any sharing of instances is decided by that
    // provider.
    return provideHitoryApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideHitoryApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHitoryApiFactory(module, retrofitProvider);
  }

  public static HistoryApi provideHitoryApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHitoryApi(retrofit));
  }
}
