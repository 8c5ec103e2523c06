/*
 * Gives the fully qualified name of RakhmatViewModel as a constant String key.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl;

public final class RakhmatViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uz.payment.presentation.viewmodels.impl.RakhmatViewModel";
  }
}
