/*
 * Supplies the SdkContext by calling SdkModule.provideSdkContext, which needs no other inputs.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.model.SdkContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSdkContextFactory implements Factory<SdkContext> {
  private final SdkModule module;

  public SdkModule_ProvideSdkContextFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public SdkContext get() {
    return provideSdkContext(module);
  }

  public static SdkModule_ProvideSdkContextFactory create(SdkModule module) {
    return new SdkModule_ProvideSdkContextFactory(module);
  }

  public static SdkContext provideSdkContext(SdkModule instance) {
    // Each call invokes the module method again, so any single shared context must come from the
    // module. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkContext());
  }
}
