/*
 * Closed set of actions for the favorites screen, covering setup, alerts, navigation, provider
 * lookup, field and amount input, payment method choice, and creating, saving, editing, deleting
 * and reordering favorites. Because the class is sealed, a when over these intents can be
 * exhaustive without an else branch.
 */
package tj.alif.mobi.favorites.presentation.model.intent

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

sealed class FavoritesIntent {
    object Init : FavoritesIntent()
    object OnDismissAlert : FavoritesIntent()
    object DismissAlert : FavoritesIntent()
    object DefaultRoute : FavoritesIntent()
    data class NavigateTo(val intent: AutoPaymentNavIntent) : FavoritesIntent()
    data class GetProviderById(val id: Int, val isFav: Boolean) : FavoritesIntent()
    data class OnFieldTextChanged(val fieldState: FieldState) : FavoritesIntent()
    object OnAmountFocused : FavoritesIntent()
    data class OnAmountChanged(val amount: String) : FavoritesIntent()
    data class OnMethodSelected(val methodSelected: PaymentMethodProps) : FavoritesIntent()
    object OnCreateFavorite : FavoritesIntent()
    data class OnSaveFavorite(val data: FavoriteData) : FavoritesIntent()
    object OnResetMessage : FavoritesIntent()
    /**
     * Favorite ids here are strings, unlike the Int id used to delete an auto-payment.
     */
    data class OnDelete(val id : String) : FavoritesIntent()
    data class OnEditFavorite(val id : String) : FavoritesIntent()
    object OnDragEnd : FavoritesIntent()
}
