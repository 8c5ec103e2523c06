/*
 * Exposes the KeyModule's FavoritesViewModel name as a Factory of String. Both get and the static
 * provide return that name after a non-null check.
 */
package tj.alif.mobi.favorites.presentation.screens.favorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FavoritesViewModel_HiltModules$KeyModule.provide());
  }
}
