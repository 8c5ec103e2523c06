/*
 * Supplies SharedStorage by calling SdkModule.provideSharedStorage, which needs no other inputs.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.model.storage.SharedStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSharedStorageFactory implements Factory<SharedStorage> {
  private final SdkModule module;

  public SdkModule_ProvideSharedStorageFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public SharedStorage get() {
    return provideSharedStorage(module);
  }

  public static SdkModule_ProvideSharedStorageFactory create(SdkModule module) {
    return new SdkModule_ProvideSharedStorageFactory(module);
  }

  public static SharedStorage provideSharedStorage(SdkModule instance) {
    // Nothing is kept between calls, so whether every caller sees the same storage object is
    // decided by the module. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedStorage());
  }
}
