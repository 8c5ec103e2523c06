/*
 * Builds ClientFileItemViewModel objects for Dagger from an agent repository provider and a media
 * repository provider. The constructor and create only keep references. Each get resolves both
 * providers and constructs a new view model, while newInstance skips the providers and takes
 * resolved repositories directly.
 */
package com.fensanix.sdk.ui.chat.items.message.file.client;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.media.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFileItemViewModel_Factory implements Factory<ClientFileItemViewModel> {

    private final Provider<AgentRepository> agentRepositoryProvider;
    private final Provider<MediaRepository> mediaRepositoryProvider;

    public ClientFileItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
            Provider<MediaRepository> mediaRepositoryProvider) {
        this.agentRepositoryProvider = agentRepositoryProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
    }

    /**
     * Each call resolves both providers, the agent repository before the media repository because
     * Java evaluates arguments left to right, and returns a fresh ClientFileItemViewModel. The
     * factory keeps no view model or repository between calls.
     */
    @Override
    public ClientFileItemViewModel get() {
        return new ClientFileItemViewModel(agentRepositoryProvider.get(),
                mediaRepositoryProvider.get());
    }

    public static ClientFileItemViewModel_Factory create(
            Provider<AgentRepository> agentRepositoryProvider,
            Provider<MediaRepository> mediaRepositoryProvider) {
        return new ClientFileItemViewModel_Factory(agentRepositoryProvider, mediaRepositoryProvider);
    }

    public static ClientFileItemViewModel newInstance(AgentRepository agentRepository,
            MediaRepository mediaRepository) {
        return new ClientFileItemViewModel(agentRepository, mediaRepository);
    }
}
