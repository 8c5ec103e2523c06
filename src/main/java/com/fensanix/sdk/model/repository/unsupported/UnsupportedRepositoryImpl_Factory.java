/*
 * Builds UnsupportedRepositoryImpl objects for Dagger from a single Schedulers provider.
 */
package com.fensanix.sdk.model.repository.unsupported;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsupportedRepositoryImpl_Factory implements Factory<UnsupportedRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  public UnsupportedRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UnsupportedRepositoryImpl get() {
    // The provider is queried at each get(), not in the constructor. A provider that cannot yet
    // supply a value when the factory is built therefore only fails once get() runs.
    return newInstance(schedulersProvider.get());
  }

  public static UnsupportedRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
    return new UnsupportedRepositoryImpl_Factory(schedulersProvider);
  }

  public static UnsupportedRepositoryImpl newInstance(Schedulers schedulers) {
    return new UnsupportedRepositoryImpl(schedulers);
  }
}
