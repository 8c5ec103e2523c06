/*
 * Serves the PayMyHouseViewModel key string as a Factory<String>. get() and provide() both
 * delegate to the KeyModule and throw if it yields null.
 */
package tj.alif.mobi.favorite.myHouse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayMyHouseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayMyHouseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayMyHouseViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * Initialised only when create() first reads it, then returned unchanged to every later caller.
   */
  private static final class InstanceHolder {
    static final PayMyHouseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayMyHouseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
