/*
 * Returns the fully qualified class name of SubProviderViewModelImpl as an unchanging String key.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

public final class SubProviderViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uz.payment.presentation.viewmodels.impl.SubProviderViewModelImpl";
  }
}
