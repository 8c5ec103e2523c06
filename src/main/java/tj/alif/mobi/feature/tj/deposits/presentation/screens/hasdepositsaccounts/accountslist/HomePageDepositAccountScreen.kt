/*
 * Shows the home page's horizontal list of deposit accounts, driven by the view model's deposit
 * list state. While loading it draws a shimmer placeholder. On an error it only signals emptiness
 * through the callback. Otherwise it builds the account list, reads the balance-visibility
 * preference, reports empty or not-empty, and then draws the items. The callbacks run during
 * composition, so they fire again on every recomposition of their branch.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowDepositsBalance
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountsList
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.HomePageAccountListItem
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.HomePageAccountListItemShimmer
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountListViewModel

@Composable
fun HomePageDepositAccountScreen(
    viewModel: DepositAccountListViewModel = hiltViewModel(),
    isEmpty: () -> Unit,
    isNotEmpty: () -> Unit,
    itemClicked: (DepositsAndSavingAccounts) -> Unit,
) {
    // Reading the collected value here makes the screen recompose whenever a new state is emitted.
    val state = viewModel.depositListState.collectAsState().value
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (state.isLoading) {
            HomePageAccountListItemShimmer()
        } else if (!state.error.isNullOrEmpty()) {
            isEmpty()
        } else if (state.depositAccountList != null) {
            val accountList = getAccountsList(state.depositAccountList)
            // The preference is read on each composition of this branch, and the same flag is
            // passed to every item.
            val isShowBalance =
                PreferenceHelper.defaultPreference(context).isShowDepositsBalance

            if (accountList.isEmpty()) {
                isEmpty()
            } else {
                isNotEmpty()
            }

            Box(
                modifier = Modifier
                    .padding(12.dp)
            ) {
                LazyRow {
                    // With an empty list the padded box is still composed but the row holds no
                    // items.
                    if (accountList.isEmpty()) return@LazyRow
                    items(accountList) { account ->
                        HomePageAccountListItem(account, { itemClicked(it) }, isShowBalance)
                    }
                }

            }
        }
    }
}
