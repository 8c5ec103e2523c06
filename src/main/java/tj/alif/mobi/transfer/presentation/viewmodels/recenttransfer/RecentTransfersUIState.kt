/*
 * Screen state holding the recent transfers list and search text, both empty by default.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.recenttransfer

import tj.alif.mobi.core.model.card.FrequentTransfersPayload

data class RecentTransfersUIState(
    val recentTransfers:List<FrequentTransfersPayload> = emptyList(),
    val searchText: String = "",
)
