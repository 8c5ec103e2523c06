/*
 * Returns the fully qualified name of AddToMyHomeViewModelImpl as a fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class AddToMyHomeViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.AddToMyHomeViewModelImpl";
  }
}
