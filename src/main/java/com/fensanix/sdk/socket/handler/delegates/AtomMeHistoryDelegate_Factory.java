/*
 * Builds AtomMeHistoryDelegate objects for Dagger. It holds one javax.inject.Provider per
 * constructor dependency and resolves all three only when get() is called. The static create
 * method wraps the providers without resolving anything, while newInstance takes ready objects and
 * calls the constructor directly.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMeHistoryDelegate_Factory implements Factory<AtomMeHistoryDelegate> {
  /**
   * The three provider fields are set once in the constructor and never changed, so one factory
   * can be asked for many delegates.
   */
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  public AtomMeHistoryDelegate_Factory(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
  }

  public static AtomMeHistoryDelegate_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    return new AtomMeHistoryDelegate_Factory(historyRepositoryProvider, paginationRepositoryProvider, messageTransmitterProvider);
  }

  public static AtomMeHistoryDelegate newInstance(HistoryRepository historyRepository,
      PaginationRepository paginationRepository, Transmitter messageTransmitter) {
    return new AtomMeHistoryDelegate(historyRepository, paginationRepository, messageTransmitter);
  }

  @Override
  public AtomMeHistoryDelegate get() {
    // Each call resolves the history, pagination and transmitter providers, in that order, and
    // builds a new delegate from them.
    return newInstance(historyRepositoryProvider.get(), paginationRepositoryProvider.get(), messageTransmitterProvider.get());
  }
}
