/*
 * Supplies the MainViewModelImpl key string: get and the static provide both return the KeyModule
 * constant after a null check.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelImpl_HiltModules$KeyModule.provide());
  }
}
