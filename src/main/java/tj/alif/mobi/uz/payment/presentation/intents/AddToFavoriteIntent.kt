/*
 * Declares the closed set of messages for the add-to-favorite flow; because the interface is
 * sealed, a when over them can cover every case without an else branch.
 */
package tj.alif.mobi.uz.payment.presentation.intents

import androidx.compose.ui.text.input.TextFieldValue

sealed interface AddToFavoriteIntent {
    object GenerateFavoriteFields : AddToFavoriteIntent
    data class SetFavoriteTitle(val title: String) : AddToFavoriteIntent
    data class SetPrefix(val prefix: String) : AddToFavoriteIntent
    object CreateFavorite : AddToFavoriteIntent
    data class AccountChanged(
        val account: String
    ) : AddToFavoriteIntent
    /**
     * The index picks which of several account fields the new text belongs to.
     */
    data class MultiFieldAccountChanged(
        val index: Int,
        val account: String
    ) : AddToFavoriteIntent
    data class AmountChanged(
        val formatted: TextFieldValue,
        val amount: String
    ) : AddToFavoriteIntent
}
