/*
 * Creates LogsRepositoryImpl instances for Dagger from a Schedulers provider. create() and the
 * constructor only store the provider, and newInstance() builds one directly from a Schedulers
 * already in hand.
 */
package com.fensanix.sdk.logger;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogsRepositoryImpl_Factory implements Factory<LogsRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  public LogsRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static LogsRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
    return new LogsRepositoryImpl_Factory(schedulersProvider);
  }

  public static LogsRepositoryImpl newInstance(Schedulers schedulers) {
    return new LogsRepositoryImpl(schedulers);
  }

  @Override
  public LogsRepositoryImpl get() {
    // Every get() resolves Schedulers again and builds a new repository; sharing one instance
    // would need a scoped provider around this factory.
    return newInstance(schedulersProvider.get());
  }
}
