/*
 * Exposes the HistoryDetailModalViewModel key as a Factory<String>; get() calls the static
 * provide(), which throws if the key is null.
 */
package tj.alif.mobi.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryDetailModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryDetailModalViewModel_HiltModules$KeyModule.provide());
  }
}
