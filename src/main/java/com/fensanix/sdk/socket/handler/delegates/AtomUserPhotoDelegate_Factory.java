/*
 * Supplies AtomUserPhotoDelegate instances for Dagger from a single AgentRepository provider held
 * in a final field.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserPhotoDelegate_Factory implements Factory<AtomUserPhotoDelegate> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AtomUserPhotoDelegate_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  public static AtomUserPhotoDelegate_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AtomUserPhotoDelegate_Factory(agentRepositoryProvider);
  }

  /**
   * newInstance skips the provider entirely, so code that already holds an AgentRepository can
   * build the delegate without a factory.
   */
  public static AtomUserPhotoDelegate newInstance(AgentRepository agentRepository) {
    return new AtomUserPhotoDelegate(agentRepository);
  }

  @Override
  public AtomUserPhotoDelegate get() {
    // Every call resolves the provider again and returns a newly constructed delegate.
    return newInstance(agentRepositoryProvider.get());
  }
}
