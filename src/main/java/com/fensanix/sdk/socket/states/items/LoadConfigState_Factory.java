/*
 * Supplies LoadConfigState objects to Dagger from three providers: the state context, the socket
 * service and the SDK config use case. get resolves the three in that order and passes them to
 * newInstance, which calls the LoadConfigState constructor. create and the public constructor only
 * store the providers, so no dependency is fetched before get runs.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadConfigState_Factory implements Factory<LoadConfigState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  private final Provider<SdkConfigUseCase> sdkConfigUseCaseProvider;

  public LoadConfigState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.sdkConfigUseCaseProvider = sdkConfigUseCaseProvider;
  }

  public static LoadConfigState_Factory create(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider) {
    return new LoadConfigState_Factory(stateContextProvider, serviceProvider, sdkConfigUseCaseProvider);
  }

  /**
   * Static and free of providers, so a LoadConfigState can be built from objects that are already
   * resolved, without a factory instance.
   */
  public static LoadConfigState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, SdkConfigUseCase sdkConfigUseCase) {
    return new LoadConfigState(stateContext, service, sdkConfigUseCase);
  }

  @Override
  public LoadConfigState get() {
    return newInstance(stateContextProvider.get(), serviceProvider.get(), sdkConfigUseCaseProvider.get());
  }
}
