/*
 * Supplies the Schedulers object by calling SdkModule.provideSchedulers, which needs no other
 * inputs.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSchedulersFactory implements Factory<Schedulers> {
  private final SdkModule module;

  public SdkModule_ProvideSchedulersFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Schedulers get() {
    return provideSchedulers(module);
  }

  public static SdkModule_ProvideSchedulersFactory create(SdkModule module) {
    return new SdkModule_ProvideSchedulersFactory(module);
  }

  public static Schedulers provideSchedulers(SdkModule instance) {
    // Whether callers share one Schedulers depends on the module, because each call here invokes
    // it again. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
  }
}
