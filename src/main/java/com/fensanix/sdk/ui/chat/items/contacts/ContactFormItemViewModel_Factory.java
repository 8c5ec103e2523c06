/*
 * Builds ContactFormItemViewModel objects for Dagger from three providers: shared storage, the
 * contact form repository and the agent repository. The providers are stored at construction and
 * resolved only in get, each once per call, so every get returns a new item view model.
 * newInstance builds the same object from dependencies that are already resolved.
 */
package com.fensanix.sdk.ui.chat.items.contacts;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFormItemViewModel_Factory implements Factory<ContactFormItemViewModel> {

    private final Provider<SharedStorage> storageProvider;
    private final Provider<ContactFormRepository> contactFormRepositoryProvider;
    private final Provider<AgentRepository> agentRepositoryProvider;

    public ContactFormItemViewModel_Factory(Provider<SharedStorage> storageProvider,
            Provider<ContactFormRepository> contactFormRepositoryProvider,
            Provider<AgentRepository> agentRepositoryProvider) {
        this.storageProvider = storageProvider;
        this.contactFormRepositoryProvider = contactFormRepositoryProvider;
        this.agentRepositoryProvider = agentRepositoryProvider;
    }

    /**
     * Arguments are evaluated left to right, so storage is requested first and the agent
     * repository last. An exception from any provider stops construction before the later
     * providers are asked.
     */
    @Override
    public ContactFormItemViewModel get() {
        return new ContactFormItemViewModel(storageProvider.get(),
                contactFormRepositoryProvider.get(),
                agentRepositoryProvider.get());
    }

    public static ContactFormItemViewModel_Factory create(
            Provider<SharedStorage> storageProvider,
            Provider<ContactFormRepository> contactFormRepositoryProvider,
            Provider<AgentRepository> agentRepositoryProvider) {
        return new ContactFormItemViewModel_Factory(storageProvider, contactFormRepositoryProvider, agentRepositoryProvider);
    }

    /**
     * The order is fixed: storage, then the contact form repository, then the agent repository,
     * matching the view model's constructor.
     */
    public static ContactFormItemViewModel newInstance(SharedStorage storage,
            ContactFormRepository contactFormRepository, AgentRepository agentRepository) {
        return new ContactFormItemViewModel(storage, contactFormRepository, agentRepository);
    }
}
