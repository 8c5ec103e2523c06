/*
 * Exposes the KeyModule's AddToFavoriteViewModel name as a Factory of String. Both get and the
 * static provide return that same name after a non-null check.
 */
package tj.alif.mobi.favorites.presentation.screens.addToFavorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddToFavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddToFavoriteViewModel_HiltModules$KeyModule.provide());
  }
}
