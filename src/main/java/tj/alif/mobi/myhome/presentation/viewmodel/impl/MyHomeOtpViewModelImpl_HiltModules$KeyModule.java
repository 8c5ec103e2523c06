/*
 * Returns the fully qualified name of MyHomeOtpViewModelImpl as a fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class MyHomeOtpViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.MyHomeOtpViewModelImpl";
  }
}
