/*
 * Builds ProfileRepositoryImpl objects for Dagger from a Schedulers provider and a SharedStorage
 * provider. get() resolves both providers and passes the values through newInstance, which is the
 * only call to the repository constructor in this class.
 */
package com.fensanix.sdk.model.repository.profile;

import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  public ProfileRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Each call resolves both providers again, schedulers first, and returns a new repository.
    // Whether the dependencies are shared depends on the providers passed in.
    return newInstance(schedulersProvider.get(), storageProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider) {
    return new ProfileRepositoryImpl_Factory(schedulersProvider, storageProvider);
  }

  public static ProfileRepositoryImpl newInstance(Schedulers schedulers, SharedStorage storage) {
    return new ProfileRepositoryImpl(schedulers, storage);
  }
}
