/*
 * Supplies ChatStateRepositoryImpl to Dagger, taking SharedStorage and Schedulers from providers
 * held since construction. get() resolves both and hands them to newInstance(), which also works
 * on its own when both dependencies are already available.
 */
package com.fensanix.sdk.model.repository.chat;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatStateRepositoryImpl_Factory implements Factory<ChatStateRepositoryImpl> {
  private final Provider<SharedStorage> storageProvider;

  private final Provider<Schedulers> schedulersProvider;

  public ChatStateRepositoryImpl_Factory(Provider<SharedStorage> storageProvider,
      Provider<Schedulers> schedulersProvider) {
    this.storageProvider = storageProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ChatStateRepositoryImpl_Factory create(Provider<SharedStorage> storageProvider,
      Provider<Schedulers> schedulersProvider) {
    return new ChatStateRepositoryImpl_Factory(storageProvider, schedulersProvider);
  }

  /**
   * Storage comes first here, while several sibling factories put Schedulers first; the two types
   * differ, so a swapped call will not compile.
   */
  public static ChatStateRepositoryImpl newInstance(SharedStorage storage, Schedulers schedulers) {
    return new ChatStateRepositoryImpl(storage, schedulers);
  }

  @Override
  public ChatStateRepositoryImpl get() {
    // Each call yields a new repository built from freshly resolved dependencies.
    return newInstance(storageProvider.get(), schedulersProvider.get());
  }
}
