/*
 * Binds one favorite to the dispatcher, so a popup choice arrives as SelectPinnedTransfer carrying
 * that favorite and the chosen PopUpAction.
 */
package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent

data class SelectPinnedTransferAction(
    private val eventDispatcher: (FavoriteTransferIntent) -> Unit,
    private val pinnedTransfer: FavoriteData
) : (PopUpAction) -> Unit {
    /**
     * The favorite is fixed when the object is built. Only the action changes from call to call.
     */
    override fun invoke(action: PopUpAction) =
        eventDispatcher(
            FavoriteTransferIntent.SelectPinnedTransfer(
                pinnedTransfer,
                action
            )
        )
}
