/*
 * Returns the fully qualified class name of TopPaymentViewModelImpl as a fixed String key.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

public final class TopPaymentViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uz.payment.presentation.viewmodels.impl.TopPaymentViewModelImpl";
  }
}
