/*
 * Wraps the RemittanceWebViewModel key string in a Factory. get simply calls the static provide,
 * which fetches KeyModule's constant and passes it through checkNotNullFromProvides so a null
 * fails at once.
 */
package tj.alif.mobi.remittance.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemittanceWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RemittanceWebViewModel_HiltModules$KeyModule.provide());
  }
}
