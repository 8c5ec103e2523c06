/*
 * Returns the fully qualified name of MainViewModelImpl as a fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class MainViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.MainViewModelImpl";
  }
}
