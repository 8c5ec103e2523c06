/*
 * Returns one fixed fully qualified class name, which the matching provide factory hands out as
 * its key.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl;

public final class UploadFileViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.UploadFileViewModelImpl";
  }
}
