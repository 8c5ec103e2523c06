/*
 * Supplies AtomUserNameDelegate instances for Dagger, each built with an AgentRepository taken
 * from the stored provider.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserNameDelegate_Factory implements Factory<AtomUserNameDelegate> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AtomUserNameDelegate_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  /**
   * create and the public constructor are equivalent; both only store the provider without
   * resolving it.
   */
  public static AtomUserNameDelegate_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AtomUserNameDelegate_Factory(agentRepositoryProvider);
  }

  public static AtomUserNameDelegate newInstance(AgentRepository agentRepository) {
    return new AtomUserNameDelegate(agentRepository);
  }

  @Override
  public AtomUserNameDelegate get() {
    // The provider is asked for the agent repository on each call, and the result is passed to
    // newInstance.
    return newInstance(agentRepositoryProvider.get());
  }
}
