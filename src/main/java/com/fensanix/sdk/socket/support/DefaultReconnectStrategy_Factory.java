/*
 * Supplies DefaultReconnectStrategy objects: get() and newInstance() each build a new one with no
 * arguments, while create() returns one shared factory.
 */
package com.fensanix.sdk.socket.support;

import dagger.internal.Factory;

public final class DefaultReconnectStrategy_Factory implements Factory<DefaultReconnectStrategy> {
  @Override
  public DefaultReconnectStrategy get() {
    return newInstance();
  }

  public static DefaultReconnectStrategy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultReconnectStrategy newInstance() {
    return new DefaultReconnectStrategy();
  }

  /**
   * The JVM creates INSTANCE once, on the first create() call, and class initialization keeps it
   * single across threads.
   */
  public static final class InstanceHolder {
    private static final DefaultReconnectStrategy_Factory INSTANCE = new DefaultReconnectStrategy_Factory();
  }
}
