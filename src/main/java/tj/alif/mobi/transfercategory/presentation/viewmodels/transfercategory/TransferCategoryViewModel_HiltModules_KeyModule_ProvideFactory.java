/*
 * Exposes the key module's class name string as a Dagger factory, so the graph can read it through
 * get() or call the static provide() directly.
 */
package tj.alif.mobi.transfercategory.presentation.viewmodels.transfercategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Dagger's precondition check throws if the module method returns null, so a null key is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(TransferCategoryViewModel_HiltModules$KeyModule.provide());
  }
}
