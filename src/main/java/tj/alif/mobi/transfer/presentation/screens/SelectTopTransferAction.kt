/*
 * Binds one frequent transfer to the dispatcher, so a popup choice in its row is sent as
 * SelectTopTransfer with that transfer and the chosen action.
 */
package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent

data class SelectTopTransferAction(
    private val eventDispatcher: (FavoriteTransferIntent) -> Unit,
    private val item: FrequentTransferData
) : (PopUpAction) -> Unit {
    /**
     * Rows build a new instance on each composition. Since this is a data class, instances holding
     * the same dispatcher and item compare equal.
     */
    override fun invoke(action: PopUpAction) =
        eventDispatcher(
            FavoriteTransferIntent.SelectTopTransfer(
                item,
                action
            )
        )
}
