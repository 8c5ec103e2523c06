/*
 * Supplies the fully qualified class name string that Hilt uses as the map key for
 * TransferOtpViewModel.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.otp;

public final class TransferOtpViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.transfer.presentation.viewmodels.otp.TransferOtpViewModel";
  }
}
