/*
 * Supplies a TelemetryApi for injection by having NetworkModule build it from a Retrofit instance.
 * The Retrofit instance is taken from its Provider only when get runs. The static
 * provideTelemetryApi method does the same work for a caller that already holds a Retrofit.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.api.TelemetryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTelemetryApiFactory implements Factory<TelemetryApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTelemetryApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TelemetryApi get() {
    // Nothing is cached here, so each get call resolves Retrofit again and asks the module for a
    // new result.
    return provideTelemetryApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTelemetryApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTelemetryApiFactory(module, retrofitProvider);
  }

  public static TelemetryApi provideTelemetryApi(NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, this throws NullPointerException before the value reaches
    // any injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryApi(retrofit));
  }
}
