/*
 * Builds TextPlainDelegate objects for Dagger from nine javax.inject Providers, one per
 * dependency. The constructor and create only store the providers, so nothing is fetched until
 * get() is called. Each get() pulls eight values and passes them through newInstance to run the
 * delegate's constructor. It then pulls a SharedStorage and hands it to
 * UserMessageDelegate_MembersInjector, which assigns the storage field. That order is fixed:
 * construction first, then field injection.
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

public final class TextPlainDelegate_Factory implements Factory<TextPlainDelegate> {
  private final Provider<ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<TypingRepository> typingRepositoryProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  private final Provider<PushMessageHandler> handlerProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  /**
   * Kept apart from the other eight providers because its value is not a constructor argument;
   * get() calls it only after the delegate exists, to fill the storage field inherited from
   * UserMessageDelegate.
   */
  private final Provider<SharedStorage> storageProvider;

  /**
   * Stores the nine providers without calling any of them and checks none for null, so a null
   * provider surfaces only when get() dereferences it.
   */
  public TextPlainDelegate_Factory(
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
  public TextPlainDelegate get() {
    // Each provider is called once per get(), in constructor-parameter order, and the results go
    // straight into newInstance; every call yields a fresh TextPlainDelegate because newInstance
    // always uses new.
    TextPlainDelegate instance = newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), messageTransmitterProvider.get(), handlerProvider.get(), agentRepositoryProvider.get());
    // The members injector writes a field declared on UserMessageDelegate, so TextPlainDelegate
    // has to be a UserMessageDelegate for this call to compile; the injected storage arrives only
    // after the constructor has returned.
    UserMessageDelegate_MembersInjector.injectStorage(instance, storageProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to calling the public constructor with the same nine providers
   * in the same order.
   */
  public static TextPlainDelegate_Factory create(
      Provider<ChatStateRepository> chatStateRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<TypingRepository> typingRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider,
      Provider<PushMessageHandler> handlerProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<SharedStorage> storageProvider) {
    return new TextPlainDelegate_Factory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, messageTransmitterProvider, handlerProvider, agentRepositoryProvider, storageProvider);
  }

  /**
   * Builds the delegate from eight already-resolved dependencies, passed through unchanged; it
   * supplies no storage, so a caller using this instead of get() receives a delegate whose storage
   * field was not injected here.
   */
  public static TextPlainDelegate newInstance(
      ChatStateRepository chatStateRepository, ProfileRepository profileRepository,
      HistoryRepository historyRepository, PaginationRepository paginationRepository,
      TypingRepository typingRepository, Transmitter messageTransmitter,
      PushMessageHandler handler, AgentRepository agentRepository) {
    return new TextPlainDelegate(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository);
  }
}
