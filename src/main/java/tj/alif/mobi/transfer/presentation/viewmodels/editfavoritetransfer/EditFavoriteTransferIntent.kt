/*
 * Actions for editing favourites: two payload-free loads, for pinned and top lists, and two
 * selections carrying the chosen FrequentTransferData or FavoriteData.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.editfavoritetransfer

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.transfer.FrequentTransferData

sealed interface EditFavoriteTransferIntent {
    object LoadPinnedTransfers : EditFavoriteTransferIntent
    object LoadTopTransfers : EditFavoriteTransferIntent
    data class SelectTopTransfer(val value: FrequentTransferData) : EditFavoriteTransferIntent
    data class SelectPinnedTransfer(val value: FavoriteData) : EditFavoriteTransferIntent
}
