/*
 * Returns the view model's fully qualified class name as a fixed string key, the same value on
 * every call.
 */
package tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory;

public final class TransferCategoryViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory.TransferCategoryViewModel";
  }
}
