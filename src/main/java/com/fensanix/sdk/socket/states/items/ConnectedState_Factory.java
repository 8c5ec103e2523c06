/*
 * Builds ConnectedState objects for Dagger from five providers: a JivoWebSocketService used as the
 * state context, a second JivoWebSocketService, a Moshi parser, the connection-state repository
 * and the agent repository. The static create method and the public constructor only store the
 * providers, so no dependency is fetched until get runs. get resolves every provider and passes
 * the results to newInstance, which calls the ConnectedState constructor directly. Nothing is
 * cached here, so each get call yields a new ConnectedState.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedState_Factory implements Factory<ConnectedState> {
  /**
   * Both this field and serviceProvider supply JivoWebSocketService, and each is resolved on its
   * own; whether the two arguments end up as the same object depends on how the graph binds that
   * type.
   */
  private final Provider<JivoWebSocketService> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  private final Provider<Moshi> parserProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  public ConnectedState_Factory(Provider<JivoWebSocketService> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider, Provider<Moshi> parserProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.parserProvider = parserProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  public static ConnectedState_Factory create(
      Provider<JivoWebSocketService> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider, Provider<Moshi> parserProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider) {
    return new ConnectedState_Factory(stateContextProvider, serviceProvider, parserProvider, connectionStateRepositoryProvider, agentRepositoryProvider);
  }

  public static ConnectedState newInstance(JivoWebSocketService stateContext,
      JivoWebSocketService service, Moshi parser,
      ConnectionStateRepository connectionStateRepository,
      AgentRepository agentRepository) {
    return new ConnectedState(stateContext, service, parser, connectionStateRepository, agentRepository);
  }

  @Override
  public ConnectedState get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // once each per call.
    return newInstance(stateContextProvider.get(), serviceProvider.get(), parserProvider.get(), connectionStateRepositoryProvider.get(), agentRepositoryProvider.get());
  }
}
