/*
 * Returns the DownloadReceiptViewModelImpl class name as a fixed string key for that view model.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl;

public final class DownloadReceiptViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl.DownloadReceiptViewModelImpl";
  }
}
