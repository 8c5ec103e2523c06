/*
 * Smaller set of actions for checking a provider: load it by id and report field edits, amount
 * focus and amount changes, each mirroring a same-named FavoritesIntent case.
 */
package tj.alif.mobi.favorites.presentation.model.intent

import tj.alif.mobi.core.ui.models.providers.FieldState

sealed class ProviderCheckerIntent {
    data class GetProviderById(val id: Int, val isFav: Boolean) : ProviderCheckerIntent()
    data class OnFieldTextChanged(val fieldState: FieldState) : ProviderCheckerIntent()
    object OnAmountFocused : ProviderCheckerIntent()
    data class OnAmountChanged(val amount: String) : ProviderCheckerIntent()
}
