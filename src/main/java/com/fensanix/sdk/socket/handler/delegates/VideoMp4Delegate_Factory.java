/*
 * Builds VideoMp4Delegate objects for Dagger from nine stored Providers. create and the
 * constructor only keep the providers and resolve nothing. On each get(), eight dependencies are
 * resolved and passed to newInstance, which calls the constructor. A ninth provider supplies a
 * SharedStorage, which UserMessageDelegate_MembersInjector then writes into the new object's
 * storage field. The storage field is therefore filled only after construction has finished.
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

public final class VideoMp4Delegate_Factory implements Factory<VideoMp4Delegate> {
  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<PushMessageHandler> handlerProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  /**
   * Not part of the constructor call; get() reads it afterwards so the shared storage field on
   * UserMessageDelegate can be set on the finished instance.
   */
  private final Provider<SharedStorage> storageProvider;

  /**
   * Only records the providers; no get() is called on them here, and no argument is checked for
   * null.
   */
  public VideoMp4Delegate_Factory(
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
  public VideoMp4Delegate get() {
    // Calls each of the eight constructor providers exactly once, in parameter order, so every
    // get() produces a new VideoMp4Delegate built from whatever those providers return at that
    // moment.
    VideoMp4Delegate instance = newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), handlerProvider.get(), agentRepositoryProvider.get());
    // Storage is injected as a field rather than passed to the constructor, which requires
    // VideoMp4Delegate to extend UserMessageDelegate; code in the constructor runs before this
    // assignment.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }

  /**
   * Same as the public constructor with identical arguments and order, offered as a static way to
   * obtain the factory.
   */
  public static VideoMp4Delegate_Factory create(
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<PushMessageHandler> handlerProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<SharedStorage> storageProvider) {
    return new VideoMp4Delegate_Factory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, handlerProvider, agentRepositoryProvider, storageProvider);
  }

  /**
   * Constructs the delegate directly from resolved values without touching storage; only get()
   * adds storage, so callers of this method get an instance whose storage field was not set by
   * this method.
   */
  public static VideoMp4Delegate newInstance(
      ChatStateRepository chatStateRepository, ProfileRepository profileRepository,
      HistoryRepository historyRepository, PaginationRepository paginationRepository,
      TypingRepository typingRepository, Transmitter messageTransmitter,
      PushMessageHandler handler, AgentRepository agentRepository) {
    return new VideoMp4Delegate(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
  }
}
