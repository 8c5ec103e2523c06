/*
 * Exposes the HistoryDetailViewModel key string as a Dagger Factory: get() and the static
 * provide() both return the module's constant after a non-null check.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryDetailViewModel_HiltModules$KeyModule.provide());
  }
}
