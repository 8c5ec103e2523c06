/*
 * Supplies an AutoPaymentApi to the dependency graph by taking a Retrofit from its provider and
 * handing it to the module's providesAutoPaymentApi. The static method serves callers that already
 * hold a Retrofit.
 */
package tj.alif.mobi.favorites.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.favorites.data.source.AutoPaymentApi;

public final class AutoPaymentApiModule_ProvidesAutoPaymentApiFactory implements Factory<AutoPaymentApi> {
  private final AutoPaymentApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AutoPaymentApiModule_ProvidesAutoPaymentApiFactory(AutoPaymentApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutoPaymentApi get() {
    // Resolves Retrofit on each call, then delegates to the static method.
    return providesAutoPaymentApi(module, retrofitProvider.get());
  }

  public static AutoPaymentApi providesAutoPaymentApi(AutoPaymentApiModule module, Retrofit retrofit) {
    // Throws if the module returns null, so a null API never enters the graph.
    return Preconditions.checkNotNullFromProvides(module.providesAutoPaymentApi(retrofit));
  }
}
