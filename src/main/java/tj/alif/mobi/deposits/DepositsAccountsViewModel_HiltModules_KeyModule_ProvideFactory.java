/*
 * Exposes the DepositsAccountsViewModel key string as a Factory<String>. Both get() and the static
 * provide() delegate to the KeyModule's provide() and throw if it ever returns null.
 */
package tj.alif.mobi.deposits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositsAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepositsAccountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DepositsAccountsViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * The holder's static field is built only when create() first reads it, and later calls return
   * that same instance.
   */
  private static final class InstanceHolder {
    static final DepositsAccountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositsAccountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
