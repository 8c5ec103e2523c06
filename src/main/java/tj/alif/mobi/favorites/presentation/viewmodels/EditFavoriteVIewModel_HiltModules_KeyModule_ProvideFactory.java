/*
 * Exposes the KeyModule's EditFavoriteVIewModel name as a Factory of String. Both get and the
 * static provide return that name after a non-null check.
 */
package tj.alif.mobi.favorites.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditFavoriteVIewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditFavoriteVIewModel_HiltModules$KeyModule.provide());
  }
}
