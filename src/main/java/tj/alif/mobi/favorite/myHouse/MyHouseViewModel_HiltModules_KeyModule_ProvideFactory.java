/*
 * Serves the MyHouseViewModel key string as a Factory<String>. get() and provide() both read the
 * KeyModule and throw on a null value.
 */
package tj.alif.mobi.favorite.myHouse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHouseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyHouseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyHouseViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * Created the first time create() reads it; afterwards every caller gets this one instance.
   */
  private static final class InstanceHolder {
    static final MyHouseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyHouseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
