/*
 * Returns the fully qualified class name of RakhmatResultViewModel as a fixed String key.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

public final class RakhmatResultViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uz.payment.presentation.viewmodels.impl.RakhmatResultViewModel";
  }
}
