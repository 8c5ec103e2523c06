package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.handler.SocketMessageDelegate;
import com.fensanix.sdk.socket.handler.SocketMessageHandler;
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate;
import com.fensanix.sdk.socket.obfuscate.MessageObfuscator;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory implements Factory<SocketMessageHandler> {
  private final SocketMessageHandlerModule module;

  /**
   * This holds the String-keyed delegate map. It is resolved on each get call and passed to the
   * module unchanged.
   */
  private final Provider<Map<String, SocketMessageDelegate>> delegatesProvider;

  /**
   * This delegate is passed separately from the map, so it is not one of the map's keyed entries.
   */
  private final Provider<FallbackDelegate> fallbackDelegateProvider;

  private final Provider<Moshi> parserProvider;

  private final Provider<MessageObfuscator> messageObfuscatorProvider;

  public SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory(
      SocketMessageHandlerModule module,
      Provider<Map<String, SocketMessageDelegate>> delegatesProvider,
      Provider<FallbackDelegate> fallbackDelegateProvider, Provider<Moshi> parserProvider,
      Provider<MessageObfuscator> messageObfuscatorProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
    this.fallbackDelegateProvider = fallbackDelegateProvider;
    this.parserProvider = parserProvider;
    this.messageObfuscatorProvider = messageObfuscatorProvider;
  }

  @Override
  public SocketMessageHandler get() {
    // All four Providers are read in argument order before the module method runs, so a failure
    // while building any one of them stops construction before the handler exists.
    return provideSocketMessageHandler(module, delegatesProvider.get(), fallbackDelegateProvider.get(), parserProvider.get(), messageObfuscatorProvider.get());
  }

  public static SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory create(
      SocketMessageHandlerModule module,
      Provider<Map<String, SocketMessageDelegate>> delegatesProvider,
      Provider<FallbackDelegate> fallbackDelegateProvider, Provider<Moshi> parserProvider,
      Provider<MessageObfuscator> messageObfuscatorProvider) {
    return new SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory(module, delegatesProvider, fallbackDelegateProvider, parserProvider, messageObfuscatorProvider);
  }

  public static SocketMessageHandler provideSocketMessageHandler(SocketMessageHandlerModule instance,
      Map<String, SocketMessageDelegate> delegates, FallbackDelegate fallbackDelegate, Moshi moshi,
      MessageObfuscator messageObfuscator) {
    // A null handler throws NullPointerException here rather than surfacing later at the point of
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketMessageHandler(delegates, fallbackDelegate, moshi, messageObfuscator));
  }
}
