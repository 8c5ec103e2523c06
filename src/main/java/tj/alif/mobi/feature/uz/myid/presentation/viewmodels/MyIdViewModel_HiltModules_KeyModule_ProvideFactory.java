/*
 * Wraps the MyIdViewModel key module as a Factory<String>: get() and the static provide() both
 * return its class-name string after a non-null check that throws on null.
 */
package tj.alif.mobi.feature.uz.myid.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyIdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyIdViewModel_HiltModules$KeyModule.provide());
  }
}
