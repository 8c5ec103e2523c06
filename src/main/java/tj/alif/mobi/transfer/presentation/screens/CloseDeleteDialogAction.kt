/*
 * Wraps the intent dispatcher as a no-argument callback that hides the delete dialog by
 * dispatching ChangeDeleteDialog with false.
 */
package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent

data class CloseDeleteDialogAction(
    private val eventDispatcher: (FavoriteTransferIntent) -> Unit
) : () -> Unit {
    override fun invoke() =
        eventDispatcher(FavoriteTransferIntent.ChangeDeleteDialog(false))
}
