/*
 * Tracks loading, error and emptiness while fetching a single card-number payload.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.states

data class CardsPanState(
    val cardNumberPayload: String? = null,
    val isLoadingCard: Boolean = false,
    val errorCard: String? = null,
    val isEmpty: Boolean = false
)
