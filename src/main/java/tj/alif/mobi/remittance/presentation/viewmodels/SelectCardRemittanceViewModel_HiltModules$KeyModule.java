/*
 * Returns the fully qualified SelectCardRemittanceViewModel class name as a string key.
 */
package tj.alif.mobi.remittance.presentation.viewmodels;

public final class SelectCardRemittanceViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.remittance.presentation.viewmodels.SelectCardRemittanceViewModel";
  }
}
