/*
 * Supplies the web socket service object by calling WebSocketServiceModule.provideService, which
 * needs no other inputs.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.JivoWebSocketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSocketServiceModule_ProvideServiceFactory implements Factory<JivoWebSocketService> {
  private final WebSocketServiceModule module;

  public WebSocketServiceModule_ProvideServiceFactory(WebSocketServiceModule module) {
    this.module = module;
  }

  @Override
  public JivoWebSocketService get() {
    return provideService(module);
  }

  public static WebSocketServiceModule_ProvideServiceFactory create(WebSocketServiceModule module) {
    return new WebSocketServiceModule_ProvideServiceFactory(module);
  }

  public static JivoWebSocketService provideService(WebSocketServiceModule instance) {
    // Each call asks the module again, so whether one service object is shared is decided by the
    // module, not here. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideService());
  }
}
