/*
 * Produces UnsupportedItemViewModel instances, which take no dependencies, so the factory itself
 * can be one shared object.
 */
package com.fensanix.sdk.ui.chat.items.unsupported;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class UnsupportedItemViewModel_Factory implements Factory<UnsupportedItemViewModel> {
  @Override
  public UnsupportedItemViewModel get() {
    return newInstance();
  }

  public static UnsupportedItemViewModel_Factory create() {
    // INSTANCE is created the first time InstanceHolder is touched, so the factory is built
    // lazily, exactly once, and every create() call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static UnsupportedItemViewModel newInstance() {
    return new UnsupportedItemViewModel();
  }

  public static final class InstanceHolder {
    private static final UnsupportedItemViewModel_Factory INSTANCE = new UnsupportedItemViewModel_Factory();
  }
}
