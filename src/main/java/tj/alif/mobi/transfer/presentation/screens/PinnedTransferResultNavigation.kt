/*
 * Closes the current screen and gives the caller a FavoritesResultNavigatorModel built from a
 * favorite.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.transfer.presentation.arguments.FavoritesResultNavigatorModel

data class PinnedTransferResultNavigation(
    private val resultBackNavigator: ResultBackNavigator<FavoritesResultNavigatorModel>,
    private val pinnedTransfer: FavoriteData
) : () -> Unit {
    /**
     * Only destAccount is set, from payeeAccount. Unlike TopTransferResultNavigation, no address
     * method is passed, so the other fields keep their defaults.
     */
    override fun invoke() =
        resultBackNavigator.navigateBack(FavoritesResultNavigatorModel(destAccount = pinnedTransfer.payeeAccount))
}
