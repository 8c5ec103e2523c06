/*
 * Immutable UI state for a favorites screen, holding loaders, the favorites list, the favorite
 * being edited, a message, an edit-dialog flag and navigation.
 */
package tj.alif.mobi.favorites.presentation.model.uiState

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

/**
 * editableFavoriteData alone defaults to null, so readers must handle its absence; navigation uses
 * the same AutoPaymentNavIntent type as AutoPaymentsState.
 */
data class FavoritesState(
    val loader: LoaderState = LoaderState.DEFAULT,
    val screenLoader: LoaderState = LoaderState.DEFAULT,
    val favorites: List<FavoriteData> = listOf(),
    val editableFavoriteData: FavoriteData? = null,
    val message: String = "",
    val openEditDialog: Boolean = false,
    val navigation: AutoPaymentNavIntent = AutoPaymentNavIntent.Default
)
