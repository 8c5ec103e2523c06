/*
 * Supplies AtomMessageAckDelegate instances for Dagger, built around one HistoryRepository
 * obtained from a provider.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.history.HistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMessageAckDelegate_Factory implements Factory<AtomMessageAckDelegate> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  public AtomMessageAckDelegate_Factory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * create only stores the provider; no repository is resolved until get() runs.
   */
  public static AtomMessageAckDelegate_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new AtomMessageAckDelegate_Factory(historyRepositoryProvider);
  }

  public static AtomMessageAckDelegate newInstance(HistoryRepository historyRepository) {
    return new AtomMessageAckDelegate(historyRepository);
  }

  @Override
  public AtomMessageAckDelegate get() {
    // Resolves the history repository on each call and builds a new delegate with it, the same
    // step newInstance offers to callers that already hold a repository.
    return newInstance(historyRepositoryProvider.get());
  }
}
