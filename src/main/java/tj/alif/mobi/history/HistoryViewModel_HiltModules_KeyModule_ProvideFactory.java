/*
 * Exposes the HistoryViewModel key as a Factory<String>; get() delegates to provide(), which
 * rejects a null key before returning it.
 */
package tj.alif.mobi.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryViewModel_HiltModules$KeyModule.provide());
  }
}
