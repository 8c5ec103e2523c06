/*
 * Supplies DefaultTransmitter objects: create() always returns the one factory held in
 * InstanceHolder, while get() and newInstance() each construct a new transmitter with no
 * arguments.
 */
package com.fensanix.sdk.socket.transmitter;

import dagger.internal.Factory;

public final class DefaultTransmitter_Factory implements Factory<DefaultTransmitter> {
  @Override
  public DefaultTransmitter get() {
    return newInstance();
  }

  public static DefaultTransmitter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultTransmitter newInstance() {
    return new DefaultTransmitter();
  }

  public static final class InstanceHolder {
    private static final DefaultTransmitter_Factory INSTANCE = new DefaultTransmitter_Factory();
  }
}
