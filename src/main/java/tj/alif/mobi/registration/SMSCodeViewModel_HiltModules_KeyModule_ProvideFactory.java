/*
 * Dagger Factory whose get delegates to static provide for the SMSCodeViewModel key.
 */
package tj.alif.mobi.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SMSCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the key module returns null.
    return Preconditions.checkNotNullFromProvides(SMSCodeViewModel_HiltModules$KeyModule.provide());
  }
}
