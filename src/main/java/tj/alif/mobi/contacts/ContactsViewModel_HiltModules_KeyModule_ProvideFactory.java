/*
 * Exposes the ContactsViewModel key string through Dagger's Factory interface, where get defers to
 * the static provide.
 */
package tj.alif.mobi.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Dagger's check throws if KeyModule.provide returns null, so a non-null key always comes out.
    return Preconditions.checkNotNullFromProvides(ContactsViewModel_HiltModules$KeyModule.provide());
  }
}
