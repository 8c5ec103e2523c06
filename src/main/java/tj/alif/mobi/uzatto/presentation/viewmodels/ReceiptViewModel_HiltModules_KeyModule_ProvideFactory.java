/*
 * Supplies the ReceiptViewModel key through Dagger's Factory. Its get simply calls the static
 * provide, which null-checks the KeyModule string.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReceiptViewModel_HiltModules$KeyModule.provide());
  }
}
