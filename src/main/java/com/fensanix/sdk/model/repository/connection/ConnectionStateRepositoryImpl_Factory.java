/*
 * Hands out ConnectionStateRepositoryImpl instances, which need no dependencies, through one
 * shared factory object.
 */
package com.fensanix.sdk.model.repository.connection;

import dagger.internal.Factory;

public final class ConnectionStateRepositoryImpl_Factory implements Factory<ConnectionStateRepositoryImpl> {
  @Override
  public ConnectionStateRepositoryImpl get() {
    // The factory object is shared, but each get() still builds a new repository.
    return newInstance();
  }

  public static ConnectionStateRepositoryImpl_Factory create() {
    // The holder class defers creating the single factory until first use, relying on JVM class
    // initialization for one-time setup.
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionStateRepositoryImpl newInstance() {
    return new ConnectionStateRepositoryImpl();
  }

  public static final class InstanceHolder {
    private static final ConnectionStateRepositoryImpl_Factory INSTANCE = new ConnectionStateRepositoryImpl_Factory();
  }
}
