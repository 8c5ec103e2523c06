/*
 * Sealed set of actions for the favorites screen; because it is sealed, a `when` over it can cover
 * every case without an else branch.
 */
package tj.alif.mobi.favorites.presentation.viewmodels.intents

import tj.alif.mobi.core.model.favorite.FavoriteData

sealed interface FavoritesIntent {
    object LoadFavorites: FavoritesIntent
    data class ChangePopupState(val value: Boolean): FavoritesIntent
    data class OpenDeleteDialog(val value: Boolean): FavoritesIntent
    data class ChangeSelectedFavorite(val favorite: FavoriteData): FavoritesIntent
    data class DeleteFavorite(val id: String): FavoritesIntent
    data class ChangeSnackbarState(val value: Boolean): FavoritesIntent

    /**
     * Title and amount arrive as raw text, and this type does no parsing or validation.
     */
    data class SaveChangedFavorite(
        val title: String,
        val amount: String
    ): FavoritesIntent
}
