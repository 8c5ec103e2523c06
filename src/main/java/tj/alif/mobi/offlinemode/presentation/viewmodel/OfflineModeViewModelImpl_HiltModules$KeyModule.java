/*
 * Returns the fully qualified class name of OfflineModeViewModelImpl as a constant string key.
 */
package tj.alif.mobi.offlinemode.presentation.viewmodel;

public final class OfflineModeViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.offlinemode.presentation.viewmodel.OfflineModeViewModelImpl";
  }
}
