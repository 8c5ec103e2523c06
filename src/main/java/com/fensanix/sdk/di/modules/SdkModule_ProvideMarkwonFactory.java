/*
 * Supplies a Markwon instance for injection by calling SdkModule.provideMarkwon, which needs no
 * other inputs.
 */
package com.fensanix.sdk.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

public final class SdkModule_ProvideMarkwonFactory implements Factory<Markwon> {
  private final SdkModule module;

  public SdkModule_ProvideMarkwonFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Markwon get() {
    return provideMarkwon(module);
  }

  public static SdkModule_ProvideMarkwonFactory create(SdkModule module) {
    return new SdkModule_ProvideMarkwonFactory(module);
  }

  public static Markwon provideMarkwon(SdkModule instance) {
    // This holds no instance, so each call reaches the module method again, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkwon());
  }
}
