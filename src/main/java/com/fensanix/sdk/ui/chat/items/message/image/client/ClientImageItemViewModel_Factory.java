/*
 * Builds ClientImageItemViewModel instances from an AgentRepository provider and a MediaRepository
 * provider. Construction only keeps the providers. Every get() pulls one value from each provider
 * and hands both to newInstance in constructor order, agent repository then media repository.
 */
package com.fensanix.sdk.ui.chat.items.message.image.client;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.media.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ClientImageItemViewModel_Factory implements Factory<ClientImageItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public ClientImageItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public ClientImageItemViewModel get() {
    // Nothing is cached, so two calls give two distinct view models, each built from fresh
    // provider lookups.
    return newInstance(agentRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static ClientImageItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ClientImageItemViewModel_Factory(agentRepositoryProvider, mediaRepositoryProvider);
  }

  /**
   * Takes already-resolved repositories and calls the constructor directly, skipping the
   * providers.
   */
  public static ClientImageItemViewModel newInstance(AgentRepository agentRepository,
      MediaRepository mediaRepository) {
    return new ClientImageItemViewModel(agentRepository, mediaRepository);
  }
}
