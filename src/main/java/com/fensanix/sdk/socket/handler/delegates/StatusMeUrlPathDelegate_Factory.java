/*
 * Builds StatusMeUrlPathDelegate objects for a Dagger graph from one SharedStorage provider, which
 * is passed straight to the constructor. Each get() returns a new delegate, and unlike the image
 * and document factories, nothing is injected after construction.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusMeUrlPathDelegate_Factory implements Factory<StatusMeUrlPathDelegate> {
  private final Provider<SharedStorage> storageProvider;

  public StatusMeUrlPathDelegate_Factory(Provider<SharedStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public StatusMeUrlPathDelegate get() {
    return newInstance(storageProvider.get());
  }

  public static StatusMeUrlPathDelegate_Factory create(Provider<SharedStorage> storageProvider) {
    return new StatusMeUrlPathDelegate_Factory(storageProvider);
  }

  public static StatusMeUrlPathDelegate newInstance(SharedStorage storage) {
    return new StatusMeUrlPathDelegate(storage);
  }
}
