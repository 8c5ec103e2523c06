/*
 * Supplies AtomMessageIdDelegate instances for Dagger, each wired to a HistoryRepository and a
 * SendMessageRepository taken from providers. The factory keeps the providers and resolves them
 * only inside get(), while newInstance accepts both repositories directly for callers that already
 * hold them.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMessageIdDelegate_Factory implements Factory<AtomMessageIdDelegate> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<SendMessageRepository> sendMessageRepositoryProvider;

  public AtomMessageIdDelegate_Factory(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
  }

  public static AtomMessageIdDelegate_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<SendMessageRepository> sendMessageRepositoryProvider) {
    return new AtomMessageIdDelegate_Factory(historyRepositoryProvider, sendMessageRepositoryProvider);
  }

  /**
   * Argument order matters: the history repository comes first and the send message repository
   * second, matching the delegate constructor.
   */
  public static AtomMessageIdDelegate newInstance(HistoryRepository historyRepository,
      SendMessageRepository sendMessageRepository) {
    return new AtomMessageIdDelegate(historyRepository, sendMessageRepository);
  }

  @Override
  public AtomMessageIdDelegate get() {
    // Both providers are resolved on every call, history first, so a new delegate is built each
    // time.
    return newInstance(historyRepositoryProvider.get(), sendMessageRepositoryProvider.get());
  }
}
