/*
 * Builds VideoUniversalDelegate objects for Dagger from nine stored Providers. Creating the
 * factory, through create or the constructor, only keeps the providers. Each get() resolves eight
 * dependencies and hands them to newInstance, which calls the delegate's constructor. It then
 * resolves a SharedStorage and passes it to UserMessageDelegate_MembersInjector, which writes the
 * storage field. Construction always comes first and injection second, so storage is absent while
 * the constructor runs.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoUniversalDelegate_Factory implements Factory<VideoUniversalDelegate> {
  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<PushMessageHandler> handlerProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  /**
   * Used by get() only after the delegate has been constructed, to supply the storage field
   * inherited from UserMessageDelegate rather than a constructor argument.
   */
  private final Provider<SharedStorage> storageProvider;

  /**
   * Saves all nine providers as given, with no calls to them and no null checks; resolution waits
   * until get().
   */
  public VideoUniversalDelegate_Factory(
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<PushMessageHandler> handlerProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<SharedStorage> storageProvider) {
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
    this.handlerProvider = handlerProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public VideoUniversalDelegate get() {
    // Resolves the eight constructor dependencies once each, in parameter order, and builds a new
    // VideoUniversalDelegate through newInstance, so two get() calls never return the same
    // delegate object.
    VideoUniversalDelegate instance = newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), handlerProvider.get(), agentRepositoryProvider.get());
    // This call writes a field of UserMessageDelegate, so VideoUniversalDelegate must be a subtype
    // of it; because the write follows construction, the constructor cannot rely on the injected
    // storage.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }

  /**
   * Static shortcut equivalent to the public constructor, taking the same nine providers in the
   * same order.
   */
  public static VideoUniversalDelegate_Factory create(
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<PushMessageHandler> handlerProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<SharedStorage> storageProvider) {
    return new VideoUniversalDelegate_Factory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, handlerProvider, agentRepositoryProvider, storageProvider);
  }

  /**
   * Calls the constructor with the eight given values and nothing else; storage is not set here,
   * so using this method alone instead of get() leaves injection of storage to the caller.
   */
  public static VideoUniversalDelegate newInstance(
      ChatStateRepository chatStateRepository, ProfileRepository profileRepository,
      HistoryRepository historyRepository, PaginationRepository paginationRepository,
      TypingRepository typingRepository, Transmitter messageTransmitter,
      PushMessageHandler handler, AgentRepository agentRepository) {
    return new VideoUniversalDelegate(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
  }
}
