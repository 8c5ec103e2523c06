/*
 * Builds a new view model of this factory's type on each get() call, fetching a HistoryRepository
 * from the stored provider and passing it to newInstance, which calls the constructor.
 */
package com.fensanix.sdk.ui.views;

import com.fensanix.sdk.model.repository.history.HistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class JivoChatButtonViewModel_Factory implements Factory<JivoChatButtonViewModel> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  public JivoChatButtonViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public JivoChatButtonViewModel get() {
    // The provider is asked again on each call, and a distinct view model is returned every time,
    // since nothing here caches it.
    return newInstance(historyRepositoryProvider.get());
  }

  public static JivoChatButtonViewModel_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new JivoChatButtonViewModel_Factory(historyRepositoryProvider);
  }

  public static JivoChatButtonViewModel newInstance(HistoryRepository historyRepository) {
    return new JivoChatButtonViewModel(historyRepository);
  }
}
