/*
 * Serves the PagingSearchViewModelImpl class-name string to Dagger; get delegates to the static
 * provide, which throws if the key module ever returns null.
 */
package tj.alif.mobi.search.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PagingSearchViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PagingSearchViewModelImpl_HiltModules$KeyModule.provide());
  }
}
