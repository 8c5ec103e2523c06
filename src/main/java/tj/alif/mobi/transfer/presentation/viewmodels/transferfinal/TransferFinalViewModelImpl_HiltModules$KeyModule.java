/*
 * Supplies the fully qualified class name string that Hilt uses as the map key for
 * TransferFinalViewModelImpl.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferfinal;

public final class TransferFinalViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalViewModelImpl";
  }
}
