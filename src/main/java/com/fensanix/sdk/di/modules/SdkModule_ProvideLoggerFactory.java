/*
 * Supplies the Logger interface by passing a DebugLogger to SdkModule.provideLogger, so the
 * injected Logger is whatever the module returns for that DebugLogger. The DebugLogger is pulled
 * from its Provider on every get call.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.logger.DebugLogger;
import com.fensanix.sdk.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideLoggerFactory implements Factory<Logger> {
  private final SdkModule module;

  private final Provider<DebugLogger> debugLoggerProvider;

  public SdkModule_ProvideLoggerFactory(SdkModule module,
      Provider<DebugLogger> debugLoggerProvider) {
    this.module = module;
    this.debugLoggerProvider = debugLoggerProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(module, debugLoggerProvider.get());
  }

  public static SdkModule_ProvideLoggerFactory create(SdkModule module,
      Provider<DebugLogger> debugLoggerProvider) {
    return new SdkModule_ProvideLoggerFactory(module, debugLoggerProvider);
  }

  public static Logger provideLogger(SdkModule instance, DebugLogger debugLogger) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(debugLogger));
  }
}
