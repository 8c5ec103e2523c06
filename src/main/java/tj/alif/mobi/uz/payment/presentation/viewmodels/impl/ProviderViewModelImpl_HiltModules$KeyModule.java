/*
 * Returns the view model's fully qualified class name as a constant string key.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

public final class ProviderViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uz.payment.presentation.viewmodels.impl.ProviderViewModelImpl";
  }
}
