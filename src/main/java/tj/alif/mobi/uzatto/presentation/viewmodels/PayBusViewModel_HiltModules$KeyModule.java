/*
 * Returns the fully qualified class name of PayBusViewModel as a String key.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels;

public final class PayBusViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uzatto.presentation.viewmodels.PayBusViewModel";
  }
}
