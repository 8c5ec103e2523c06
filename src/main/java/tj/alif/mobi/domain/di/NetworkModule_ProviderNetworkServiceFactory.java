/*
 * Supplies a NetworkConnectivityService by passing the Context from applicationContextProvider to
 * NetworkModule.providerNetworkService. A null result throws instead of being returned.
 */
package tj.alif.mobi.domain.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.common.networking.NetworkConnectivityService;

public final class NetworkModule_ProviderNetworkServiceFactory implements Factory<NetworkConnectivityService> {
  private final NetworkModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores references, so the Context is not requested until get().
   */
  public NetworkModule_ProviderNetworkServiceFactory(NetworkModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call runs the module method again, so this factory never reuses a service between calls.
   */
  @Override
  public NetworkConnectivityService get() {
    return providerNetworkService(module, applicationContextProvider.get());
  }

  public static NetworkModule_ProviderNetworkServiceFactory create(NetworkModule module,
      Provider<Context> applicationContextProvider) {
    return new NetworkModule_ProviderNetworkServiceFactory(module, applicationContextProvider);
  }

  /**
   * get() uses this helper too, so callers with a Context in hand can call it directly and get the
   * same null check.
   */
  public static NetworkConnectivityService providerNetworkService(NetworkModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.providerNetworkService(applicationContext));
  }
}
