/*
 * Sealed actions: a close with no payload, or creating a favorite from a string.
 */
package tj.alif.mobi.uz.payment.presentation.intents

sealed interface SuccessScreenIntent {
    object CloseIntent : SuccessScreenIntent
    data class CreateFavorite(val favoriteData: String) : SuccessScreenIntent
}
