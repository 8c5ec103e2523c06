/*
 * Builds ClearUseCase objects from thirteen providers: the SDK context, the shared storage and
 * eleven repositories for agent, chat state, history, pagination, profile, sending, typing,
 * upload, pending, contact form and rating data. The constructor only stores the providers, and
 * nothing is resolved until get() runs. Each get() call asks every provider once, in the fixed
 * constructor order, and passes the results to newInstance(), which calls the ClearUseCase
 * constructor directly. create() is the static way to obtain a factory, and newInstance() lets
 * callers that already hold the dependencies skip the providers.
 */
package com.fensanix.sdk.support.usecase;

import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The suppressed warnings apply to the whole class. Beyond them, the factory holds only its
 * thirteen final provider fields, so one instance can serve any number of get() calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClearUseCase_Factory implements Factory<ClearUseCase> {
  // Each field keeps the provider itself rather than a resolved value, so every get() call asks
  // again and uses whatever the provider returns at that time.
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<PendingRepository> pendingRepositoryProvider;

  private final Provider<ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<RatingRepository> ratingRepositoryProvider;

  // Stores each argument as given, with no null check; a null provider only surfaces as a
  // NullPointerException when get() dereferences it.
  public ClearUseCase_Factory(Provider<SdkContext> sdkContextProvider,
      Provider<SharedStorage> storageProvider, Provider<AgentRepository> agentRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.storageProvider = storageProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public ClearUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried from sdkContextProvider
    // through ratingRepositoryProvider in that order. If one throws, the ones after it are never
    // asked and no ClearUseCase is built.
    return newInstance(sdkContextProvider.get(), storageProvider.get(), agentRepositoryProvider.get(), chatStateRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), profileRepositoryProvider.get(), sendMessageRepositoryProvider.get(), typingRepositoryProvider.get(), uploadRepositoryProvider.get(), pendingRepositoryProvider.get(), contactFormRepositoryProvider.get(), ratingRepositoryProvider.get());
  }

  // Returns a new factory on every call, unlike the no-argument reconnect strategy and transmitter
  // factories, which hand back one shared holder instance. Two create() calls with the same
  // providers give two distinct factories.
  public static ClearUseCase_Factory create(Provider<SdkContext> sdkContextProvider,
      Provider<SharedStorage> storageProvider, Provider<AgentRepository> agentRepositoryProvider,
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<PendingRepository> pendingRepositoryProvider,
      Provider<ContactFormRepository> contactFormRepositoryProvider,
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new ClearUseCase_Factory(sdkContextProvider, storageProvider, agentRepositoryProvider, chatStateRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, profileRepositoryProvider, sendMessageRepositoryProvider, typingRepositoryProvider, uploadRepositoryProvider, pendingRepositoryProvider, contactFormRepositoryProvider, ratingRepositoryProvider);
  }

  // All thirteen parameter types differ, so passing them out of order fails to compile rather than
  // wiring the wrong dependency. Keep this list aligned with the ClearUseCase constructor when
  // either changes.
  public static ClearUseCase newInstance(SdkContext sdkContext, SharedStorage storage,
      AgentRepository agentRepository, ChatStateRepository chatStateRepository,
      HistoryRepository historyRepository, PaginationRepository paginationRepository,
      ProfileRepository profileRepository, SendMessageRepository sendMessageRepository,
      TypingRepository typingRepository, UploadRepository uploadRepository,
      PendingRepository pendingRepository, ContactFormRepository contactFormRepository,
      RatingRepository ratingRepository) {
    return new ClearUseCase(sdkContext, storage, agentRepository, chatStateRepository, historyRepository, paginationRepository, profileRepository, sendMessageRepository, typingRepository, uploadRepository, pendingRepository, contactFormRepository, ratingRepository);
  }
}
