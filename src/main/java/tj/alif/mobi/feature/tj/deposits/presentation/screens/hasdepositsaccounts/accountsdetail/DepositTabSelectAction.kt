/*
 * Turns a fixed tab index into a no-argument click callback that passes that index to the view
 * model's updateTabIndex.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel

internal class DepositTabSelectAction(
    private val viewModel: DepositAccountDetailViewModel,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        viewModel.updateTabIndex(index)
    }

}
