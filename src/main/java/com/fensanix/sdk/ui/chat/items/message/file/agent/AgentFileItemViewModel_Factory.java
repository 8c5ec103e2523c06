/*
 * Builds AgentFileItemViewModel objects for Dagger from an agent repository provider and a media
 * repository provider. Both are stored unresolved. get asks each provider once per call, the agent
 * repository first, and returns a new view model. newInstance takes repositories that are already
 * resolved.
 */
package com.fensanix.sdk.ui.chat.items.message.file.agent;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.media.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentFileItemViewModel_Factory implements Factory<AgentFileItemViewModel> {

    private final Provider<AgentRepository> agentRepositoryProvider;
    private final Provider<MediaRepository> mediaRepositoryProvider;

    /**
     * Stores the providers without calling them, so no repository is created until get runs. A
     * null provider fails only at that point, with a NullPointerException.
     */
    public AgentFileItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
            Provider<MediaRepository> mediaRepositoryProvider) {
        this.agentRepositoryProvider = agentRepositoryProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
    }

    @Override
    public AgentFileItemViewModel get() {
        return new AgentFileItemViewModel(agentRepositoryProvider.get(),
                mediaRepositoryProvider.get());
    }

    public static AgentFileItemViewModel_Factory create(
            Provider<AgentRepository> agentRepositoryProvider,
            Provider<MediaRepository> mediaRepositoryProvider) {
        return new AgentFileItemViewModel_Factory(agentRepositoryProvider, mediaRepositoryProvider);
    }

    public static AgentFileItemViewModel newInstance(AgentRepository agentRepository,
            MediaRepository mediaRepository) {
        return new AgentFileItemViewModel(agentRepository, mediaRepository);
    }
}
