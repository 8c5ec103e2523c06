/*
 * Boolean callback that passes the requested popup-menu visibility to the dispatcher as
 * ChangePopupMenuState. Rows use it for their more button.
 */
package tj.alif.mobi.transfer.presentation.screens

import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent

data class PinnedPopupMenuStateAction(
    private val eventDispatcher: (FavoriteTransferIntent) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) =
        eventDispatcher(FavoriteTransferIntent.ChangePopupMenuState(state))
}
