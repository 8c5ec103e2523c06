/*
 * Supplies a ServiceStateFactory that StateModule builds from a map from ServiceState subclasses
 * to Providers of ServiceState. Only the map itself is resolved, on each get call. The states
 * inside it stay unbuilt until the resulting factory calls one of the inner Providers, so each
 * state class can be created on demand.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.states.ServiceState;
import com.fensanix.sdk.socket.states.ServiceStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class StateModule_ProvideServiceStateFactoryFactory implements Factory<ServiceStateFactory> {
  private final StateModule module;

  /**
   * Because each map value is itself a Provider, reading the map creates no ServiceState; a state
   * exists only once get is called on its inner Provider.
   */
  private final Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> statesMapProvider;

  public StateModule_ProvideServiceStateFactoryFactory(StateModule module,
      Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> statesMapProvider) {
    this.module = module;
    this.statesMapProvider = statesMapProvider;
  }

  @Override
  public ServiceStateFactory get() {
    return provideServiceStateFactory(module, statesMapProvider.get());
  }

  public static StateModule_ProvideServiceStateFactoryFactory create(StateModule module,
      Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> statesMapProvider) {
    return new StateModule_ProvideServiceStateFactoryFactory(module, statesMapProvider);
  }

  public static ServiceStateFactory provideServiceStateFactory(StateModule instance,
      Map<Class<? extends ServiceState>, Provider<ServiceState>> statesMap) {
    // The module receives the map as given, and a null factory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceStateFactory(statesMap));
  }
}
