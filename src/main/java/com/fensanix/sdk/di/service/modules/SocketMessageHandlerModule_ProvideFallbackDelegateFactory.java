/*
 * Supplies the FallbackDelegate that SocketMessageHandlerModule builds from an
 * UnsupportedRepository. The repository is taken from its Provider only when get runs, so it is
 * resolved lazily each time. The static method does the same work for a caller that already holds
 * the repository, and the resulting delegate is one of the inputs of the socket message handler
 * factory.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository;
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketMessageHandlerModule_ProvideFallbackDelegateFactory implements Factory<FallbackDelegate> {
  private final SocketMessageHandlerModule module;

  /**
   * This is read only inside get, so creating the factory never builds the repository.
   */
  private final Provider<UnsupportedRepository> unsupportedRepositoryProvider;

  public SocketMessageHandlerModule_ProvideFallbackDelegateFactory(
      SocketMessageHandlerModule module,
      Provider<UnsupportedRepository> unsupportedRepositoryProvider) {
    this.module = module;
    this.unsupportedRepositoryProvider = unsupportedRepositoryProvider;
  }

  @Override
  public FallbackDelegate get() {
    // Each call resolves the repository again and asks the module for a delegate, with no caching
    // at this level.
    return provideFallbackDelegate(module, unsupportedRepositoryProvider.get());
  }

  public static SocketMessageHandlerModule_ProvideFallbackDelegateFactory create(
      SocketMessageHandlerModule module,
      Provider<UnsupportedRepository> unsupportedRepositoryProvider) {
    return new SocketMessageHandlerModule_ProvideFallbackDelegateFactory(module, unsupportedRepositoryProvider);
  }

  public static FallbackDelegate provideFallbackDelegate(SocketMessageHandlerModule instance,
      UnsupportedRepository unsupportedRepository) {
    // If the module returns null, this throws NullPointerException and the handler that depends on
    // the delegate is never built.
    return Preconditions.checkNotNullFromProvides(instance.provideFallbackDelegate(unsupportedRepository));
  }
}
