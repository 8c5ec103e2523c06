/*
 * Returns the fully qualified name of ShowQrViewModelImpl as a fixed string.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.impl;

public final class ShowQrViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uzatto.presentation.viewmodels.impl.ShowQrViewModelImpl";
  }
}
