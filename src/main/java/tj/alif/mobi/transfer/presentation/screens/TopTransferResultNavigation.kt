/*
 * A row's tap handler: closes the current screen and returns the frequent transfer's destination
 * account and its address method as the result.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.transfer.presentation.arguments.FavoritesResultNavigatorModel

data class TopTransferResultNavigation(
    private val resultBackNavigator: ResultBackNavigator<FavoritesResultNavigatorModel>,
    private val item: FrequentTransferData
) : () -> Unit {
    /**
     * The arguments are positional, so their order must match the model's constructor parameters.
     */
    override fun invoke() =
        resultBackNavigator.navigateBack(
            FavoritesResultNavigatorModel(item.destAccount, item.destAccountAddressMethod)
        )
}
