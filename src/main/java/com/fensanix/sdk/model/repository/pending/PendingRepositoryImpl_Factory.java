/*
 * Creates PendingRepositoryImpl for Dagger from Schedulers, SharedStorage and Moshi providers. The
 * constructor and create() only store the providers. get() resolves them in that order and passes
 * them to newInstance(), which builds the repository and can also be called directly with existing
 * dependencies.
 */
package com.fensanix.sdk.model.repository.pending;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRepositoryImpl_Factory implements Factory<PendingRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  /**
   * Moshi is injected alongside storage, as in the contact-form factory, so both repositories
   * receive whatever Moshi binding the graph provides.
   */
  private final Provider<Moshi> moshiProvider;

  public PendingRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<Moshi> moshiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.moshiProvider = moshiProvider;
  }

  public static PendingRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<Moshi> moshiProvider) {
    return new PendingRepositoryImpl_Factory(schedulersProvider, storageProvider, moshiProvider);
  }

  public static PendingRepositoryImpl newInstance(Schedulers schedulers, SharedStorage storage,
      Moshi moshi) {
    return new PendingRepositoryImpl(schedulers, storage, moshi);
  }

  @Override
  public PendingRepositoryImpl get() {
    // A new PendingRepositoryImpl comes back on every call; this factory caches no instance.
    return newInstance(schedulersProvider.get(), storageProvider.get(), moshiProvider.get());
  }
}
