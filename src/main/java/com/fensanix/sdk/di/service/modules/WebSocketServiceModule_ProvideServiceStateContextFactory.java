/*
 * Supplies the ServiceStateContext by calling WebSocketServiceModule.provideServiceStateContext,
 * which needs no other inputs.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.states.ServiceStateContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSocketServiceModule_ProvideServiceStateContextFactory implements Factory<ServiceStateContext> {
  private final WebSocketServiceModule module;

  public WebSocketServiceModule_ProvideServiceStateContextFactory(WebSocketServiceModule module) {
    this.module = module;
  }

  @Override
  public ServiceStateContext get() {
    return provideServiceStateContext(module);
  }

  public static WebSocketServiceModule_ProvideServiceStateContextFactory create(
      WebSocketServiceModule module) {
    return new WebSocketServiceModule_ProvideServiceStateContextFactory(module);
  }

  public static ServiceStateContext provideServiceStateContext(WebSocketServiceModule instance) {
    // Nothing is stored, so each call invokes the module method again, and any single shared
    // context must come from the module. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceStateContext());
  }
}
