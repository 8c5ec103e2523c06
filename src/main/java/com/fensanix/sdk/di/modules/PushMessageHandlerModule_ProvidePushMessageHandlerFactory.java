/*
 * Supplies a PushMessageHandler that PushMessageHandlerModule builds from a map of
 * PushMessageDelegate instances keyed by String. The map comes from its own Provider and is read
 * on each get call, then passed to the module as received. The static method lets a caller that
 * already holds the map skip the Provider.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.push.handler.PushMessageDelegate;
import com.fensanix.sdk.push.handler.PushMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PushMessageHandlerModule_ProvidePushMessageHandlerFactory implements Factory<PushMessageHandler> {
  private final PushMessageHandlerModule module;

  /**
   * The map is not read until get runs, so building this factory builds none of the delegates.
   */
  private final Provider<Map<String,PushMessageDelegate>> delegatesProvider;

  public PushMessageHandlerModule_ProvidePushMessageHandlerFactory(PushMessageHandlerModule module,
      Provider<Map<String,PushMessageDelegate>> delegatesProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public PushMessageHandler get() {
    return providePushMessageHandler(module, delegatesProvider.get());
  }

  public static PushMessageHandlerModule_ProvidePushMessageHandlerFactory create(
      PushMessageHandlerModule module,
      Provider<Map<String,PushMessageDelegate>> delegatesProvider) {
    return new PushMessageHandlerModule_ProvidePushMessageHandlerFactory(module, delegatesProvider);
  }

  public static PushMessageHandler providePushMessageHandler(PushMessageHandlerModule instance,
      Map<String,PushMessageDelegate> delegates) {
    // A null handler from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePushMessageHandler(delegates));
  }
}
