/*
 * Builds a DebugLogger for Dagger, taking its LogsRepository from the injected provider each time
 * get() runs.
 */
package com.fensanix.sdk.logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLogger_Factory implements Factory<DebugLogger> {
  private final Provider<LogsRepository> logsRepositoryProvider;

  public DebugLogger_Factory(Provider<LogsRepository> logsRepositoryProvider) {
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  public static DebugLogger_Factory create(Provider<LogsRepository> logsRepositoryProvider) {
    return new DebugLogger_Factory(logsRepositoryProvider);
  }

  public static DebugLogger newInstance(LogsRepository logsRepository) {
    return new DebugLogger(logsRepository);
  }

  @Override
  public DebugLogger get() {
    // The repository is fetched at get() time, not in the constructor, so nothing is resolved
    // until a logger is actually requested.
    return newInstance(logsRepositoryProvider.get());
  }
}
