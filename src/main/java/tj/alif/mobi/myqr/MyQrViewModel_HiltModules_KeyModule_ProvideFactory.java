/*
 * Exposes the MyQrViewModel key string as a Dagger Factory, through both the instance get and the
 * static provide.
 */
package tj.alif.mobi.myqr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(MyQrViewModel_HiltModules$KeyModule.provide());
  }
}
