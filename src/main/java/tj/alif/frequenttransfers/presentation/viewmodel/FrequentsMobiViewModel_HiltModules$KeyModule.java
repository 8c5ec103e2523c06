/*
 * Returns the fully qualified FrequentsMobiViewModel class name, used as a string key.
 */
package tj.alif.frequenttransfers.presentation.viewmodel;

public final class FrequentsMobiViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.frequenttransfers.presentation.viewmodel.FrequentsMobiViewModel";
  }
}
