/*
 * Exposes the JivoChatViewModel key as a Factory<String>; get() delegates to provide(), which
 * rejects a null key before returning it.
 */
package tj.alif.mobi.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JivoChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JivoChatViewModel_HiltModules$KeyModule.provide());
  }
}
