/*
 * Commands the card list view model handles: load cards, fetch a card's details, or set the back
 * flag.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.cardlist

sealed interface CardsListIntent {
    object GetCards : CardsListIntent
    data class GetCardDetails(val id: String, val gate: String) : CardsListIntent
    data class ChangeStateBack(val value: Boolean) : CardsListIntent
}
