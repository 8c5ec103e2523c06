/*
 * Builds TypingRepositoryImpl objects for Dagger, with Schedulers as the only dependency.
 */
package com.fensanix.sdk.model.repository.typing;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypingRepositoryImpl_Factory implements Factory<TypingRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  public TypingRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TypingRepositoryImpl get() {
    // Resolves the Schedulers provider on every call and returns a new TypingRepositoryImpl each
    // time, so this factory by itself never reuses an instance.
    return newInstance(schedulersProvider.get());
  }

  public static TypingRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
    return new TypingRepositoryImpl_Factory(schedulersProvider);
  }

  /**
   * Builds the repository from a ready Schedulers value without a provider.
   */
  public static TypingRepositoryImpl newInstance(Schedulers schedulers) {
    return new TypingRepositoryImpl(schedulers);
  }
}
