/*
 * Returns the fully qualified ReceiptViewModelImpl class name as a string key.
 */
package tj.alif.mobi.search.presentation.viewmodel.impl;

public final class ReceiptViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.search.presentation.viewmodel.impl.ReceiptViewModelImpl";
  }
}
