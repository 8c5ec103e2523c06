/*
 * Holds a read-only snapshot of the favorite-transfer screen: both transfer lists with their
 * loading and empty flags, the selected item of each list, and the dialog, popup, snackbar and
 * search state. Every field has a default, so constructing it with no arguments gives empty lists,
 * false flags and blank text.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer

import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.transfer.FrequentTransferData

data class FavoriteTransferUIState(
    val shimmerFavorites: Boolean = false,
    val cardNumber: String = "",
    val showAddFavorites: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val cardBin: CheckCardBinPayload? = null,
    val loadingPinnedTransfer: Boolean = false,
    val emptyTopTransfers: Boolean = false,
    val emptyPinnedTransfers: Boolean = false,
    val pinnedTransfers: List<FavoriteData> = emptyList(),
    val topTransfers: List<FrequentTransferData> = emptyList(),
    val popupMenuController: Boolean = false,
    val selectedTopTransfer: FrequentTransferData? = null,
    val selectedPinnedTransfer: FavoriteData? = null,
    val searchText: String = "",
    val showSnackbarState: Boolean = false,
    val destAddressMethod: String = "",
    val snackbarTitle: String = ""
)
