/*
 * Returns the fully qualified name of PayAllMainViewModelImpl as a fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class PayAllMainViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.PayAllMainViewModelImpl";
  }
}
