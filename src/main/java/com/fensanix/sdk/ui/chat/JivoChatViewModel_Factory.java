/*
 * Builds JivoChatViewModel objects for Dagger from seventeen Provider objects, one for each
 * constructor argument. The constructor and create only store the providers. Nothing is resolved
 * until get, which asks every provider once and passes the results in the view model's parameter
 * order, so each get call yields a new view model. newInstance performs the same construction from
 * objects the caller has already resolved. The stored providers are the only state, so the factory
 * can be called any number of times.
 */
package com.fensanix.sdk.ui.chat;

import com.fensanix.sdk.logger.LogsRepository;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so this class can be used wherever a
 * Provider of JivoChatViewModel is expected.
 */
public final class JivoChatViewModel_Factory implements Factory<JivoChatViewModel> {

    /**
     * The seventeen providers are final and kept unresolved, so the factory never changes after
     * construction. Each one feeds exactly one JivoChatViewModel constructor argument. All
     * seventeen types differ, so an argument in the wrong slot fails to compile rather than wiring
     * the wrong repository.
     */
    private final Provider<AgentRepository> agentRepositoryProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;
    private final Provider<ChatStateRepository> chatStateRepositoryProvider;
    private final Provider<HistoryRepository> historyRepositoryProvider;
    private final Provider<PaginationRepository> paginationRepositoryProvider;
    private final Provider<SendMessageRepository> sendMessageRepositoryProvider;
    private final Provider<TypingRepository> typingRepositoryProvider;
    private final Provider<Transmitter> messageTransmitterProvider;
    private final Provider<LogsRepository> logsRepositoryProvider;
    private final Provider<UploadRepository> uploadRepositoryProvider;
    private final Provider<SharedStorage> storageProvider;
    private final Provider<SdkContext> sdkContextProvider;
    private final Provider<PendingRepository> pendingRepositoryProvider;
    private final Provider<ContactFormRepository> contactFormRepositoryProvider;
    private final Provider<UnsupportedRepository> unsupportedRepositoryProvider;
    private final Provider<RatingRepository> ratingRepositoryProvider;

    /**
     * Only copies references. No provider is called here, so creating the factory creates no
     * repository and does not touch the transmitter. A null provider is stored as it is and throws
     * a NullPointerException only when get dereferences it.
     */
    public JivoChatViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
            Provider<ChatStateRepository> chatStateRepositoryProvider,
            Provider<HistoryRepository> historyRepositoryProvider,
            Provider<PaginationRepository> paginationRepositoryProvider,
            Provider<SendMessageRepository> sendMessageRepositoryProvider,
            Provider<TypingRepository> typingRepositoryProvider,
            Provider<Transmitter> messageTransmitterProvider,
            Provider<LogsRepository> logsRepositoryProvider,
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<SharedStorage> storageProvider,
            Provider<SdkContext> sdkContextProvider,
            Provider<PendingRepository> pendingRepositoryProvider,
            Provider<ContactFormRepository> contactFormRepositoryProvider,
            Provider<UnsupportedRepository> unsupportedRepositoryProvider,
            Provider<RatingRepository> ratingRepositoryProvider) {
        this.agentRepositoryProvider = agentRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
        this.chatStateRepositoryProvider = chatStateRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.paginationRepositoryProvider = paginationRepositoryProvider;
        this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
        this.typingRepositoryProvider = typingRepositoryProvider;
        this.messageTransmitterProvider = messageTransmitterProvider;
        this.logsRepositoryProvider = logsRepositoryProvider;
        this.uploadRepositoryProvider = uploadRepositoryProvider;
        this.storageProvider = storageProvider;
        this.sdkContextProvider = sdkContextProvider;
        this.pendingRepositoryProvider = pendingRepositoryProvider;
        this.contactFormRepositoryProvider = contactFormRepositoryProvider;
        this.unsupportedRepositoryProvider = unsupportedRepositoryProvider;
        this.ratingRepositoryProvider = ratingRepositoryProvider;
    }

    /**
     * Builds a fresh JivoChatViewModel on every call. Java evaluates arguments left to right, so
     * the providers are asked in the listed order, the agent repository first and the rating
     * repository last. If one of them throws, the later ones are never asked and no view model is
     * made. The factory keeps nothing between calls, so whether two view models share a repository
     * instance depends only on what each Provider returns.
     */
    @Override
    public JivoChatViewModel get() {
        return new JivoChatViewModel(
                agentRepositoryProvider.get(),
                profileRepositoryProvider.get(),
                connectionStateRepositoryProvider.get(),
                chatStateRepositoryProvider.get(),
                historyRepositoryProvider.get(),
                paginationRepositoryProvider.get(),
                sendMessageRepositoryProvider.get(),
                typingRepositoryProvider.get(),
                messageTransmitterProvider.get(),
                logsRepositoryProvider.get(),
                uploadRepositoryProvider.get(),
                storageProvider.get(),
                sdkContextProvider.get(),
                pendingRepositoryProvider.get(),
                contactFormRepositoryProvider.get(),
                unsupportedRepositoryProvider.get(),
                ratingRepositoryProvider.get());
    }

    /**
     * Wraps the given providers in a new factory on every call. EventItemViewModel_Factory instead
     * hands back one shared instance, but here the result depends on the providers passed in. Two
     * calls with the same providers give two distinct factories that behave alike.
     */
    public static JivoChatViewModel_Factory create(Provider<AgentRepository> agentRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
            Provider<ChatStateRepository> chatStateRepositoryProvider,
            Provider<HistoryRepository> historyRepositoryProvider,
            Provider<PaginationRepository> paginationRepositoryProvider,
            Provider<SendMessageRepository> sendMessageRepositoryProvider,
            Provider<TypingRepository> typingRepositoryProvider,
            Provider<Transmitter> messageTransmitterProvider,
            Provider<LogsRepository> logsRepositoryProvider,
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<SharedStorage> storageProvider,
            Provider<SdkContext> sdkContextProvider,
            Provider<PendingRepository> pendingRepositoryProvider,
            Provider<ContactFormRepository> contactFormRepositoryProvider,
            Provider<UnsupportedRepository> unsupportedRepositoryProvider,
            Provider<RatingRepository> ratingRepositoryProvider) {
        return new JivoChatViewModel_Factory(agentRepositoryProvider,
                profileRepositoryProvider,
                connectionStateRepositoryProvider,
                chatStateRepositoryProvider,
                historyRepositoryProvider,
                paginationRepositoryProvider,
                sendMessageRepositoryProvider,
                typingRepositoryProvider,
                messageTransmitterProvider,
                logsRepositoryProvider,
                uploadRepositoryProvider,
                storageProvider,
                sdkContextProvider,
                pendingRepositoryProvider,
                contactFormRepositoryProvider,
                unsupportedRepositoryProvider,
                ratingRepositoryProvider);
    }

    /**
     * Makes the same constructor call as get but takes dependencies that are already resolved, so
     * no Provider is involved. Arguments follow the view model's constructor order:
     * messageTransmitter goes ninth, between typingRepository and logsRepository, and storage goes
     * twelfth, right after uploadRepository.
     */
    public static JivoChatViewModel newInstance(AgentRepository agentRepository,
            ProfileRepository profileRepository, ConnectionStateRepository connectionStateRepository,
            ChatStateRepository chatStateRepository, HistoryRepository historyRepository,
            PaginationRepository paginationRepository, SendMessageRepository sendMessageRepository,
            TypingRepository typingRepository, Transmitter messageTransmitter,
            LogsRepository logsRepository, UploadRepository uploadRepository, SharedStorage storage,
            SdkContext sdkContext, PendingRepository pendingRepository,
            ContactFormRepository contactFormRepository, UnsupportedRepository unsupportedRepository,
            RatingRepository ratingRepository) {
        return new JivoChatViewModel(agentRepository,
                profileRepository,
                connectionStateRepository,
                chatStateRepository,
                historyRepository,
                paginationRepository,
                sendMessageRepository,
                typingRepository,
                messageTransmitter,
                logsRepository,
                uploadRepository,
                storage,
                sdkContext,
                pendingRepository,
                contactFormRepository,
                unsupportedRepository,
                ratingRepository);
    }
}
