/*
 * No-argument callback that sends the DeleteTopTransfer intent to the dispatcher each time it is
 * called.
 */
package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent

data class DeleteTopTransferAction(
    private val eventDispatcher: (FavoriteTransferIntent) -> Unit
) : () -> Unit {
    override fun invoke() =
        eventDispatcher(FavoriteTransferIntent.DeleteTopTransfer)
}
