/*
 * Renders the deposits home list from the view model's state flow: active saving accounts, then
 * active deposits, each with a loading or empty fallback, followed by an open-accounts banner, a
 * fixed operations list and a top-up info card. Taps on account rows go to accountClicked, while
 * the other taps are turned into DepositAccountListIntent values passed to navigationDispatcher. A
 * separate handler reads the same state and reports its error as a Toast.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.OperationsItemTypes
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.AccountListItem
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.DetailDescriptionOfPopUp
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.EmptyAccountItem
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.OpenDepositAndBankAccountBanner
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.OperationItem
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountListViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.DepositAccountListIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositAccountListState

/**
 * navigationDispatcher defaults to a no-op, so unless a caller supplies it, the empty items,
 * banner, operations and top-up card do nothing when tapped; only account rows act, through
 * accountClicked.
 */
@Composable
internal fun DepositAccountListScreen(
    model: DepositAccountListViewModel = hiltViewModel(),
    accountClicked: (account: DepositsAndSavingAccounts) -> Unit,
    navigateBack: () -> Unit,
    navigationDispatcher: (DepositAccountListIntent) -> Unit = { },
) {
    val context = LocalContext.current
    // Reading value during composition makes the screen recompose on each new state emitted by
    // depositListState.
    val state = model.depositListState.collectAsState().value
    // Only an exact, case-sensitive "active" status is kept; for statuses active, closed and
    // Active only the first row stays. A null depositAccountList or null list gives null rather
    // than an empty list.
    val deposits = state.depositAccountList?.deposits?.filter { it.status == "active" }
    val bankAccounts = state.depositAccountList?.saving_accounts?.filter { it.status == "active" }
    Column(modifier = Modifier.fillMaxSize()) {
        CustomTopAppBar(title = stringResource(R.string.deposits_home_screen_title), onBackClicked = navigateBack)

        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
        )
        {
            item(content = ComposableSingletonsDepositAccountListScreenKt.lambda_1)
            // isNullOrEmpty treats "no data yet" and "every account filtered out" alike, so a user
            // whose accounts are all inactive gets the loading item or the empty item, never rows.
            if (!bankAccounts.isNullOrEmpty()) {
                items(bankAccounts) { bankAccount ->
                    AccountListItem(bankAccount, accountClicked)
                }
            } else
                if (state.isLoading) {
                    // Rows take precedence over loading: existing accounts stay visible while
                    // isLoading is true, and this fixed item appears only when there is nothing to
                    // show.
                    item(content = ComposableSingletonsDepositAccountListScreenKt.lambda_2)
                } else {
                    item {
                        // The empty item's tap sends the same open-accounts intent as the banner
                        // and the empty deposits item.
                        EmptyAccountItem(stringResource(R.string.deposits_has_no_savings_account)) {
                            navigationDispatcher(DepositAccountListIntent.NavigateOpenAccountsList)
                        }
                    }
                }

            item(content = ComposableSingletonsDepositAccountListScreenKt.lambda_3)

            // Deposits follow the same three-way choice as saving accounts: rows, then loading
            // item, then empty item.
            if (!deposits.isNullOrEmpty()) {
                items(deposits) { deposit ->
                    AccountListItem(deposit, accountClicked)
                }
            } else
                if (state.isLoading) {
                    item(content = ComposableSingletonsDepositAccountListScreenKt.lambda_4)
                } else {
                    item {
                        EmptyAccountItem(stringResource(R.string.deposits_has_no_deposits)) {
                            navigationDispatcher(DepositAccountListIntent.NavigateOpenAccountsList)
                        }
                    }
                }
            // The banner is added whatever the loading or data state is.
            item {
                Box(Modifier.padding(16.dp)) {
                    OpenDepositAndBankAccountBanner(
                        message = stringResource(id = R.string.deposits_open_accounts),
                        navigationClicked = {
                            navigationDispatcher(
                                DepositAccountListIntent.NavigateOpenAccountsList
                            )
                        })
                }

            }

            item(content = ComposableSingletonsDepositAccountListScreenKt.lambda_5)

            // Operation entries come from DepositAccountList built with the current context, not
            // from the view model. Each tap is routed by operationType to one of three intents;
            // any other type falls to the empty else branch and is ignored.
            items(DepositAccountList(context).operationList) { operation ->
                OperationItem(item = operation, onClickItem = { operation ->
                    when (operation.operationType) {
                        OperationsItemTypes.transactions -> {
                            navigationDispatcher(DepositAccountListIntent.NavigateTransferBetweenAccounts)
                        }

                        OperationsItemTypes.installment -> {
                            navigationDispatcher(DepositAccountListIntent.NavigatePayInstallment)
                        }

                        OperationsItemTypes.buy_currency -> {
                            navigationDispatcher(DepositAccountListIntent.NavigateBuyCurrency)
                        }

                        else -> {}
                    }
                })
            }
            // The top-up info card is always the last list item and sends NavigateTopUpDepositInfo
            // when clicked.
            item {
                Box(Modifier.padding(16.dp)) {
                    DetailDescriptionOfPopUp(
                        title = stringResource(R.string.deposits_how_to_pop_up_account),
                        icon = R.drawable.img_has_deposit_heart_banner_deposits,
                        onClick = {
                            navigationDispatcher(
                                DepositAccountListIntent.NavigateTopUpDepositInfo
                            )
                        })
                }

            }
        }
    }
    // The state is collected a second time here. The handler shows its Toast once for each error
    // that is set, not on every recomposition.
    DepositsAccountsResponseHandler(model.depositListState.collectAsState())
}

/**
 * Takes the State object rather than a plain value, so reading value inside this function ties
 * recomposition to this handler.
 */
@Composable
fun DepositsAccountsResponseHandler(depositListState: State<DepositAccountListState>) {
    // The Box fills the available size but draws nothing itself; it only hosts the error effect
    // below.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (!depositListState.value.error.isNullOrEmpty()) {
            val context = LocalContext.current
            val error = depositListState.value.error
            // The effect is keyed on the error string, so it runs again only when that string
            // changes; if the error is cleared to null or empty the effect leaves composition, and
            // a later identical message is shown again.
            LaunchedEffect(error) {
                Toast.makeText(
                    context, error.toString(), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
