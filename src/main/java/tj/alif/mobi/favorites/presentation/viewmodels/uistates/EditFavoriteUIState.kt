/*
 * Immutable edit-sheet state whose defaults describe an empty form, a disabled button, no selected
 * favorite and no loading.
 */
package tj.alif.mobi.favorites.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.favorite.FavoriteData

data class EditFavoriteUIState(
    val titleEditBottomSheet: String = "",
    val amountEditBottomSheet: String = "",
    val enableEditBottomSheetButton: Boolean = false,
    val selectedFavorite: FavoriteData? = null,
    val loading: Boolean = false,
)
