/*
 * Returns the fully qualified name of EditFavoriteViewModelImpl as one fixed string.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl;

public final class EditFavoriteViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.myhome.presentation.viewmodel.impl.EditFavoriteViewModelImpl";
  }
}
