/*
 * Immutable favorites-screen state where every field has a default, so a no-argument instance
 * means nothing loading and no favorites.
 */
package tj.alif.mobi.favorites.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.favorite.FavoriteData

data class FavoritesUIState(

    val loading: Boolean = false,
    val favorites: List<FavoriteData>? = emptyList(),
    val loadingFavorites: Boolean = false,

    val popupMenuControl: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val selectedFavorite: FavoriteData? = null,
    val showSnackbarState: Boolean = false,
    val testGroup: String = "",
    val paymentRoute: String = "payment_screen"

)
