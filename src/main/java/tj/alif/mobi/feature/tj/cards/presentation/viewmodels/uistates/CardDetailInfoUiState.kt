/*
 * Screen state for card details, where the card number, date and CVV each have their own loading
 * flag and error, so each can load or fail on its own.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

data class CardDetailInfoUiState (
    val loading: Boolean = false,
    val cardPan: String? = null,
    val error: String = "",
    val loadingDate: Boolean = false,
    val date: String? = null,
    val errorDate: String? = "",
    val loadingCvv: Boolean = false,
    val cvv: String? = null,
    val errorCvv: String = ""
)
