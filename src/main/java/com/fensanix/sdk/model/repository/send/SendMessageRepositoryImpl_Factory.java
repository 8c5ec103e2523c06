/*
 * Builds SendMessageRepositoryImpl objects for Dagger from providers of Schedulers,
 * ProfileRepository and HistoryRepository. Its dependencies are the repository interfaces rather
 * than implementations. Which profile and history objects it receives is therefore decided by
 * whatever providers are passed to create() or the constructor.
 */
package com.fensanix.sdk.model.repository.send;

import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageRepositoryImpl_Factory implements Factory<SendMessageRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public SendMessageRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public SendMessageRepositoryImpl get() {
    // Resolves the three providers in argument order and constructs a fresh repository on each
    // call. Nothing is cached in this factory.
    return newInstance(schedulersProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get());
  }

  public static SendMessageRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new SendMessageRepositoryImpl_Factory(schedulersProvider, profileRepositoryProvider, historyRepositoryProvider);
  }

  /**
   * Direct construction path used by get(). It does no null checks, so any null argument goes
   * straight to the constructor.
   */
  public static SendMessageRepositoryImpl newInstance(Schedulers schedulers,
      ProfileRepository profileRepository, HistoryRepository historyRepository) {
    return new SendMessageRepositoryImpl(schedulers, profileRepository, historyRepository);
  }
}
