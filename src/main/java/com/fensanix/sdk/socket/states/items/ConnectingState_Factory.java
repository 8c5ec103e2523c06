/*
 * Supplies ConnectingState objects to Dagger from six providers: the state context, the socket
 * service, the reconnect strategy, and the connection-state, agent and contact-form repositories.
 * create and the public constructor only store the providers, so nothing is resolved until get
 * runs. get passes one value from each provider to newInstance, the single place that calls the
 * ConnectingState constructor. A change to that constructor's parameters must be mirrored in
 * newInstance, get, create and the constructor here, in the same order.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.socket.support.ReconnectStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectingState_Factory implements Factory<ConnectingState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  /**
   * Queried afresh on each get call; with an unscoped binding each ConnectingState receives its
   * own ReconnectStrategy, while a scoped binding makes them share one.
   */
  private final Provider<ReconnectStrategy> reconnectStrategyProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  public ConnectingState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<ReconnectStrategy> reconnectStrategyProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.reconnectStrategyProvider = reconnectStrategyProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
  }

  public static ConnectingState_Factory create(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<ReconnectStrategy> reconnectStrategyProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider) {
    return new ConnectingState_Factory(stateContextProvider, serviceProvider, reconnectStrategyProvider, connectionStateRepositoryProvider, agentRepositoryProvider, contactFormRepositoryProvider);
  }

  public static ConnectingState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, ReconnectStrategy reconnectStrategy,
      ConnectionStateRepository connectionStateRepository, AgentRepository agentRepository,
      ContactFormRepository contactFormRepository) {
    // Every parameter here has a distinct type, so an order that does not match the
    // ConnectingState constructor shows up as a compile error rather than a silent swap.
    return new ConnectingState(stateContext, service, reconnectStrategy, connectionStateRepository, agentRepository, contactFormRepository);
  }

  @Override
  public ConnectingState get() {
    // This makes six provider lookups per call; if any provider throws, the exception propagates
    // and no ConnectingState is built.
    return newInstance(stateContextProvider.get(), serviceProvider.get(), reconnectStrategyProvider.get(), connectionStateRepositoryProvider.get(), agentRepositoryProvider.get(), contactFormRepositoryProvider.get());
  }
}
