/*
 * Defines the closed set of user actions sent to the favorite-transfer screen: loading the pinned
 * and top lists, toggling the delete dialog, popup menu and snackbar, setting the snackbar title,
 * selecting an item from either list together with a popup action, deleting a top transfer, and
 * changing search text.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.transfer.FrequentTransferData

sealed interface FavoriteTransferIntent {
    object LoadPinnedTransfers : FavoriteTransferIntent
    object LoadTopTransfers : FavoriteTransferIntent
    data class ChangeDeleteDialog(val value: Boolean) : FavoriteTransferIntent
    data class ChangePopupMenuState(val value: Boolean) : FavoriteTransferIntent
    data class ChangeSnackbarState(val value: Boolean) : FavoriteTransferIntent
    data class ChangeSnackbarTitle(val value: String) : FavoriteTransferIntent
    data class SelectTopTransfer(
        val value: FrequentTransferData,
        val action: PopUpAction
    ) : FavoriteTransferIntent
    data class SelectPinnedTransfer(
        val value: FavoriteData,
        val action: PopUpAction
    ) : FavoriteTransferIntent
    /**
     * Has no fields, so the intent itself does not name which top transfer to delete.
     */
    object DeleteTopTransfer : FavoriteTransferIntent
    data class SearchChange(val value: String) : FavoriteTransferIntent
}
