/*
 * Builds StoppedState objects for Dagger from providers of the state context, the socket service
 * and SdkContext. get resolves each provider once per call and passes the results through
 * newInstance to the StoppedState constructor, so every call yields a new object. create and the
 * constructor only store the providers.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoppedState_Factory implements Factory<StoppedState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  /**
   * Among the state factories here, only this one depends on SdkContext.
   */
  private final Provider<SdkContext> sdkContextProvider;

  public StoppedState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider, Provider<SdkContext> sdkContextProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  public static StoppedState_Factory create(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider, Provider<SdkContext> sdkContextProvider) {
    return new StoppedState_Factory(stateContextProvider, serviceProvider, sdkContextProvider);
  }

  public static StoppedState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, SdkContext sdkContext) {
    return new StoppedState(stateContext, service, sdkContext);
  }

  @Override
  public StoppedState get() {
    return newInstance(stateContextProvider.get(), serviceProvider.get(), sdkContextProvider.get());
  }
}
