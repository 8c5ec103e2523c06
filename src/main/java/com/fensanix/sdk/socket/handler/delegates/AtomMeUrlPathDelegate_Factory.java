/*
 * Supplies AtomMeUrlPathDelegate instances for Dagger from a single SharedStorage provider.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMeUrlPathDelegate_Factory implements Factory<AtomMeUrlPathDelegate> {
  private final Provider<SharedStorage> storageProvider;

  public AtomMeUrlPathDelegate_Factory(Provider<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static AtomMeUrlPathDelegate_Factory create(Provider<SharedStorage> storageProvider) {
    return new AtomMeUrlPathDelegate_Factory(storageProvider);
  }

  public static AtomMeUrlPathDelegate newInstance(SharedStorage storage) {
    return new AtomMeUrlPathDelegate(storage);
  }

  @Override
  public AtomMeUrlPathDelegate get() {
    // The storage provider is resolved on every get() call and passed to the constructor; whether
    // the same SharedStorage comes back each time depends on how that provider is bound.
    return newInstance(storageProvider.get());
  }
}
