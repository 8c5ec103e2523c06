/*
 * Snapshot of the add-favorite-by-card screen: the typed digits, the check's loading and outcome
 * flags, whether saving is enabled and the card data from a successful check.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer

import tj.alif.mobi.core.model.card.CheckCardBinPayload

data class AddFavoriteTransferUIState(
    val cardNumber: String = "",
    val cardBinError: String = "",
    val addButtonEnabled: Boolean = false,
    val showKeyboard: Boolean = false,
    val successCheckingCard: Boolean = false,
    val loadingCheckCard: Boolean = false,
    val cardBin: CheckCardBinPayload? = null
)
