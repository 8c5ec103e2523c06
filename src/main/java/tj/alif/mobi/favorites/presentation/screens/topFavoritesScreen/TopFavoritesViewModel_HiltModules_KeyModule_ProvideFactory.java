/*
 * Exposes the KeyModule's TopFavoritesViewModel name as a Factory of String. Both get and the
 * static provide return that same name after a non-null check.
 */
package tj.alif.mobi.favorites.presentation.screens.topFavoritesScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TopFavoritesViewModel_HiltModules$KeyModule.provide());
  }
}
