/*
 * CardBinChanged carries the edited text; SaveFavoriteTransfer asks to save.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer

sealed interface AddFavoriteTransferIntent {
    data class CardBinChanged(val value: String) : AddFavoriteTransferIntent
    object SaveFavoriteTransfer : AddFavoriteTransferIntent
}
