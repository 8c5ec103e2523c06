/*
 * Supplies AtomUserTitleDelegate instances for Dagger, built from an AgentRepository provider that
 * is resolved on each get() call.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserTitleDelegate_Factory implements Factory<AtomUserTitleDelegate> {
  /**
   * Set once by the constructor; create is a static shortcut for the same constructor.
   */
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AtomUserTitleDelegate_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  public static AtomUserTitleDelegate_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AtomUserTitleDelegate_Factory(agentRepositoryProvider);
  }

  public static AtomUserTitleDelegate newInstance(AgentRepository agentRepository) {
    return new AtomUserTitleDelegate(agentRepository);
  }

  @Override
  public AtomUserTitleDelegate get() {
    // Resolves the agent repository and hands it to newInstance, so both ways of building the
    // delegate share one constructor call.
    return newInstance(agentRepositoryProvider.get());
  }
}
