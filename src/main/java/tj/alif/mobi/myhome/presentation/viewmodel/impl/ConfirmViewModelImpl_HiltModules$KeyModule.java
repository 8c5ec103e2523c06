/*
 * Returns the fully qualified name of ConfirmViewModelImpl as a fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class ConfirmViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.ConfirmViewModelImpl";
  }
}
