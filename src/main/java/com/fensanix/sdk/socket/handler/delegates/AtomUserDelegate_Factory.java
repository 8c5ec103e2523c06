/*
 * Supplies AtomUserDelegate instances for Dagger, built around one AgentRepository obtained lazily
 * from a provider.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserDelegate_Factory implements Factory<AtomUserDelegate> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AtomUserDelegate_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  public static AtomUserDelegate_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AtomUserDelegate_Factory(agentRepositoryProvider);
  }

  public static AtomUserDelegate newInstance(AgentRepository agentRepository) {
    return new AtomUserDelegate(agentRepository);
  }

  @Override
  public AtomUserDelegate get() {
    // Resolves the agent repository on each call and constructs a new delegate; the factory itself
    // keeps only the provider, never a repository.
    return newInstance(agentRepositoryProvider.get());
  }
}
