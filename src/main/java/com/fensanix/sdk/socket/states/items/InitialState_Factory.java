/*
 * Creates InitialState objects for Dagger from providers of the state context, the socket service,
 * the connection-state repository and the SDK config use case. get takes one value from each
 * provider and passes them through newInstance to the InitialState constructor, producing a new
 * object on every call. create and the constructor only store the providers.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialState_Factory implements Factory<InitialState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  /**
   * In this factory the connection-state repository comes before the config use case, the reverse
   * of their order in ErrorState's factory. Each has a distinct type, so swapping them by mistake
   * causes a compile error.
   */
  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<SdkConfigUseCase> sdkConfigUseCaseProvider;

  public InitialState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.sdkConfigUseCaseProvider = sdkConfigUseCaseProvider;
  }

  public static InitialState_Factory create(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider) {
    return new InitialState_Factory(stateContextProvider, serviceProvider, connectionStateRepositoryProvider, sdkConfigUseCaseProvider);
  }

  public static InitialState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, ConnectionStateRepository connectionStateRepository,
      SdkConfigUseCase sdkConfigUseCase) {
    return new InitialState(stateContext, service, connectionStateRepository, sdkConfigUseCase);
  }

  @Override
  public InitialState get() {
    return newInstance(stateContextProvider.get(), serviceProvider.get(), connectionStateRepositoryProvider.get(), sdkConfigUseCaseProvider.get());
  }
}
