/*
 * Immutable state holding a card number, pinned favorites, frequent transfers, an optional
 * CheckCardBinPayload and a destination method string.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.editfavoritetransfer

import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.transfer.FrequentTransferData

/**
 * Every field defaults to empty or null, so the no-argument constructor yields the initial state,
 * and updates are made through the data class copy().
 */
data class EditFavoriteTransferUIState(
    val cardNumber: String = "",
    val pinnedTransfers: List<FavoriteData> = emptyList(),
    val topTransfers: List<FrequentTransferData> = emptyList(),
    val cardBin: CheckCardBinPayload? = null,
    val destAddressMethod: String = "",
)
