/*
 * Shows the deposit account's operations tab as a vertical list of tappable rows, each with an
 * icon and a label. Tapping a row navigates through the passed NavController to the screen for
 * that row's operation type. Some routes carry the account id. Horizontal drags over the list feed
 * the view model's drag state, and when a drag ends the view model is asked to pick the tab to
 * show.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.OperationItemData
import tj.alif.mobi.feature.tj.deposits.data.utils.OperationsItemTypes
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositDestinations
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel

/**
 * The accounts value may be null. The view model's dragState must already hold a value before this
 * runs, or the forced unwrap in the draggable modifier throws.
 */
@Composable
fun OperationsTab(
    accounts: DepositsAndSavingAccounts? = null,
    depositAccountDetailViewModel: DepositAccountDetailViewModel,
    navController: NavController
) {
    // Declared inside OperationsTab, so it is only usable here. Both icon and name must be
    // non-null, or the forced unwraps throw while composing.
    @Composable
    fun OperationItem(data: OperationItemData, onItemClick: (item: OperationItemData) -> Unit) {

        // The click handler sits on the full-width row before the padding, so the padded area is
        // tappable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClick(data) }
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = data.icon!!),
                contentDescription = ""
            )

            // Padding on an empty Spacer acts as a 16dp horizontal gap between icon and text.
            Spacer(modifier = Modifier.padding(start = 16.dp))

            Text(
                text = data.name!!,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
    }

    // LocalContext can only be read in composable scope, so it is captured here for use in the
    // non-composable onDragStopped callback.
    val context = LocalContext.current

    // Built on every recomposition because stringResource must be called in composable scope; this
    // also keeps labels in step with the current locale.
    val list = listOf(
        OperationItemData(
            R.drawable.ic_operations_pop_up_account_deposits,
            stringResource(id = R.string.deposits_operations_pop_up_account),
            OperationsItemTypes.pop_up_account
        ),
        OperationItemData(
            R.drawable.ic_operations_transactions_deposits,
            stringResource(id = R.string.deposits_operations_transactions),
            OperationsItemTypes.transactions
        ),
        OperationItemData(
            R.drawable.ic_operations_alif_installment_deposits,
            stringResource(id = R.string.deposits_operations_installment),
            OperationsItemTypes.installment
        )
    )

    // A null accounts value, or a null account_type, becomes an empty string, so it is handled
    // like any account that is not a saving account.
    val account_type = accounts?.account_type ?: ""

    // Buying currency is only offered for saving accounts
    val operations = if (account_type != "saving_account") {
        list.filter { it.operationType != OperationsItemTypes.buy_currency }
    } else {
        list
    }

    val modifier = Modifier
        .fillMaxSize()
        .padding(top = 10.dp)

    // Horizontal drags on the list are handed to the view model's drag state, so swiping here can
    // switch tabs. Vertical scrolling stays with the LazyColumn.
    LazyColumn(
        modifier = modifier.draggable(
            state = depositAccountDetailViewModel.dragState.value!!,
            orientation = Orientation.Horizontal,
            onDragStarted = { },
            onDragStopped = {
                depositAccountDetailViewModel.updateTabIndexBasedOnSwipe(context)
            }
        )
    ) {
        // One row per entry in operations, in list order.
        items(operations) { operation ->
            OperationItem(operation) { item ->
                when (item.operationType) {
                    OperationsItemTypes.pop_up_account -> {
                        // The account id is added as a path segment; for id 42 this gives the
                        // route followed by "/42".
                        navController.navigate(DepositDestinations.TopUpOneAccountScreen.screen_route + "/" + accounts?.id)
                    }
                    OperationsItemTypes.transactions -> {
                        navController.navigate(DepositDestinations.TransferBetweenAccounts.screen_route)
                    }
                    OperationsItemTypes.installment -> {
                        // The account id is passed as a query argument, for example the route
                        // followed by "?accountId=42".
                        navController.navigate(DepositDestinations.CreditsPayByAccounts.screen_route + "?" + "accountId" + "=" + accounts?.id)
                    }
                    OperationsItemTypes.buy_currency -> {
                        navController.navigate(DepositDestinations.BuyCurrencyGraph.screen_route)
                    }

                    else -> {}
                }
            }
        }
    }
}
