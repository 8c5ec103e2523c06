/*
 * Supplies AtomUserTypingDelegate instances for Dagger, each built with a TypingRepository
 * obtained from the provider passed at construction.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.typing.TypingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserTypingDelegate_Factory implements Factory<AtomUserTypingDelegate> {
  private final Provider<TypingRepository> typingRepositoryProvider;

  public AtomUserTypingDelegate_Factory(Provider<TypingRepository> typingRepositoryProvider) {
    this.typingRepositoryProvider = typingRepositoryProvider;
  }

  public static AtomUserTypingDelegate_Factory create(
      Provider<TypingRepository> typingRepositoryProvider) {
    return new AtomUserTypingDelegate_Factory(typingRepositoryProvider);
  }

  /**
   * Builds the delegate from an already resolved TypingRepository, bypassing the provider held by
   * the factory.
   */
  public static AtomUserTypingDelegate newInstance(TypingRepository typingRepository) {
    return new AtomUserTypingDelegate(typingRepository);
  }

  @Override
  public AtomUserTypingDelegate get() {
    // Each call resolves the typing repository first and then builds a new delegate with it.
    return newInstance(typingRepositoryProvider.get());
  }
}
