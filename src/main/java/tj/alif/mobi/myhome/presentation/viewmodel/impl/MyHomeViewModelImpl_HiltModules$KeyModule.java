/*
 * Returns the fully qualified name of MyHomeViewModelImpl as a fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class MyHomeViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.MyHomeViewModelImpl";
  }
}
