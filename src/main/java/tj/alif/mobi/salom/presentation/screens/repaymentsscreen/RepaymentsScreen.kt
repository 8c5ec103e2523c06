/*
 * Draws a credit repayments screen with two tabs, active and closed, each showing a loading
 * spinner, an error, an empty placeholder or a list. RepaymentsScreen reads the active state, the
 * history state and the selected tab index from the view model's `.value` fields. It passes them
 * to Content together with callbacks that write the tab index back into `tabsState`, navigate up,
 * ask for the next history page or open the payment flow. Content picks one branch per tab from
 * those states. The closed list requests more history when its last row is composed, and a pay
 * button on an active card sends its account and amount up through `onPayClicked`.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.tabs.Tabs
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.AlifProgressBar
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.uistates.ActiveRepaymentItemUiModel
import tj.alif.mobi.salom.presentation.uistates.ClosedRepaymentItemUiModel
import tj.alif.mobi.salom.presentation.uistates.RepaymentsScreenUiState
import tj.alif.mobi.salom.presentation.viewmodels.RepaymentsViewModel

/**
 * Entry point that connects the view model and navigation to the stateless Content. The tab index
 * lives only in the view model's tabsState and is changed here by onTabClicked, so the selected
 * tab is whatever the view model currently holds.
 */
@Composable
internal fun RepaymentsScreen(
    vewModel: RepaymentsViewModel,
    navController: NavController,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {

    val view = LocalView.current
    // onPayClicked builds a bundle with a fixed id, the account string from the card and the
    // amount formatted by Utils.currencyFormatter. It then hands the bundle to
    // navigationDispatcher as a NavigateCreditsPayContainerFragment intent instead of navigating
    // through navController directly.
    Content(
        navController = navController,
        activeRepayments = vewModel.activeCreditsUiState.value,
        historyRepayments = vewModel.creditsHistoryUiState.value,
        tabsState = vewModel.tabsState.value,
        onTabClicked = {
            vewModel.tabsState.value = it
        },
        onNavigateUp = {
            navController.navigateUp()
        },
        onLoadNextCreditsHistory = {
            vewModel.loadNextClosedCredits()
        },
        onPayClicked = { account, amount ->
            val bundle = bundleOf(
                "id" to 9.toString(),
                "account" to account,
                "amount" to Utils.currencyFormatter(amount)
            )
            navigationDispatcher(
                SalomNavigationIntent.NavigateCreditsPayContainerFragment(
                    bundle
                )
            )
        }
    )
}

/**
 * Stateless layout: a top bar, the tab row, then one body chosen from tabsState and the matching
 * ui state. All user actions leave through the lambda parameters.
 */
@Composable
fun Content(
    navController: NavController,
    activeRepayments: RepaymentsScreenUiState<List<ActiveRepaymentItemUiModel>>,
    historyRepayments: RepaymentsScreenUiState<List<ClosedRepaymentItemUiModel>>,
    tabsState: Int,
    onTabClicked: (Int) -> Unit,
    onNavigateUp: () -> Unit,
    onLoadNextCreditsHistory: () -> Unit,
    onPayClicked: (String, Double) -> Unit
) {
    // Both list states are remembered here rather than inside the per-tab lists, so each tab keeps
    // its scroll position when the user switches away and back. Only the branch below leaves
    // composition on a tab switch; Content itself stays composed.
    val activeListState = rememberLazyListState()
    val historyListState = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundPale)
    ) {
        // zIndex 3 on the bar and 2 on the tabs keeps the bar drawn above the tab row, so the tab
        // row's 3dp elevation shadow falls below the bar rather than over it.
        CustomTopAppBar(
            stringResource(R.string.all_payments),
            elevation = 0.dp,
            modifier = Modifier.zIndex(3f),
            onBackClicked = onNavigateUp
        )
        // The order of tabsText fixes the indices: 0 is the active tab and 1 is the closed tab.
        // onItemClicked reports the tapped index, which RepaymentsScreen stores in tabsState.
        Tabs(
            tabsText = listOf(
                stringResource(R.string.credits_repayment_tab_active),
                stringResource(R.string.credits_repayment_tab_closed)
            ),
            activeTab = tabsState,
            elevation = 3.dp,
            modifier = Modifier.zIndex(2f),
            onItemClicked = onTabClicked
        )
        // The 16dp horizontal padding applies to whichever body is chosen, including the loading,
        // error and empty views.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Index 0 is the first title in tabsText (active). Any other value shows the closed
            // tab.
            when (tabsState) {
                // For the active tab, loading wins over everything, then error, then empty. So a
                // state that has both data and an error shows only the error.
                0 -> {
                    when {
                        activeRepayments.isLoading -> {
                            ShowLoading()
                        }

                        activeRepayments.error.isNotNullOrEmpty() -> {
                            // The let unwraps error so ShowError receives a non-null String; the
                            // branch is only entered when error is neither null nor empty.
                            activeRepayments.error?.let {
                                ShowError(
                                    message = it
                                )
                            }
                        }

                        // isNullOrEmpty smart-casts data to non-null, which lets the else branch
                        // pass activeRepayments.data without a null check.
                        activeRepayments.data.isNullOrEmpty() -> {
                            EmptyScreen(stringResource(R.string.credits_all_payments_no_active_credits))
                        }

                        else -> {
                            ActivePaymentsScreen(
                                navController,
                                activeRepayments.data,
                                activeListState,
                                onPayClicked
                            )
                        }
                    }
                }

                else -> {
                    // The closed tab checks in a different order: existing data comes first. Once
                    // some pages are loaded, a later error or loading state keeps the list on
                    // screen, and ClosedPaymentsScreen shows them as footer rows instead of
                    // replacing the list. Reaching the last branch means data is null or empty
                    // with no error and no load in progress.
                    if (historyRepayments.data?.isNotEmpty() == true) {
                        ClosedPaymentsScreen(
                            historyRepayments,
                            historyListState,
                            onLoadNextCreditsHistory
                        )
                    } else if (historyRepayments.error != null) {
                        ShowError(
                            historyRepayments.error
                        )
                    } else if (historyRepayments.isLoading) {
                        ShowLoading()
                    } else if (historyRepayments.data.isNullOrEmpty()) {
                        EmptyScreen(stringResource(R.string.credits_all_payments_no_closed_credits))
                    }
                }
            }
        }
    }
}

/**
 * Placeholder for an empty tab: a 64dp circle with a 32dp tinted icon, placed 100dp below the top,
 * with the given message beneath it.
 */
@Composable
fun EmptyScreen(text: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(100.dp))
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(color = AlifTheme.colors.surface500, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_history_empty_without_underlayer),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp),
                tint = AlifTheme.colors.surface300
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = text,
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.body2
        )
    }
}

/**
 * Paged list of closed repayments. It requires state.data to be non-null, because the `!!` calls
 * throw otherwise; Content only calls it when data is non-empty. Below the rows it can show an
 * error button that retries the page load and a spinner while loading.
 */
@Composable
fun ClosedPaymentsScreen(
    state: RepaymentsScreenUiState<List<ClosedRepaymentItemUiModel>>,
    scrollState: LazyListState,
    onLoadNextCreditsHistory: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = scrollState
    ) {
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The item count is read from data when the list is built. Each row re-reads data and
        // indexes into it.
        items(state.data!!.size) { index ->
            val closedItems = state.data!!
            ClosedPaymentItem(closedItems[index])
            Spacer(modifier = Modifier.height(8.dp))
            // Reaching the last item requests the next history page
            if (index == closedItems.lastIndex && !state.isLoading) {
                LaunchedEffect(Unit) {
                    onLoadNextCreditsHistory()
                }
            }
        }
        // Error footer: the button shows the error text and calls onLoadNextCreditsHistory again.
        // It is hidden while a load is running, so the spinner row shows instead.
        item {
            state.error?.let { error ->
                if (!state.isLoading) {
                    Button(
                        text = error,
                        onClick = onLoadNextCreditsHistory
                    )
                }
            }
        }
        // The spinner appears after the rows, so earlier pages stay visible while the next one
        // loads.
        item {
            if (state.isLoading) {
                ShowLoading()
            }
        }
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Active repayments are shown in full with no paging. Each card's tap handler is an empty lambda,
 * so only the pay button does anything.
 */
@Composable
fun ActivePaymentsScreen(
    navController: NavController,
    payments: List<ActiveRepaymentItemUiModel>,
    scrollState: LazyListState,
    onPayBtnClicked: (String, Double) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = scrollState
    ) {
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The rows have no key, so each item's composition position follows its index in payments.
        items(payments) { payment ->
            ActivePaymentItem(
                model = payment,
                onPayBtnClicked = onPayBtnClicked,
                onItemClicked = {}
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Closed repayment card: an optional subtitle, then the title, then the amount in a larger style.
 * The null check on subtitle lets its 8dp bottom gap disappear along with it.
 */
@Composable
fun ClosedPaymentItem(model: ClosedRepaymentItemUiModel) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            model.subtitle?.let {
                Text(
                    text = it.asString(),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
            }
            Text(
                text = model.title.asString(),
                modifier = Modifier.padding(bottom = 8.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            Text(
                text = model.amount.asString(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )
        }
    }
}

/**
 * Active repayment card, stacked top to bottom: optional subtitle, optional overdue line, title,
 * optional payment count, progress bar, a row with the paid and remaining amounts, and the pay
 * button. onItemClicked fires on a tap anywhere on the card except the button.
 */
@Composable
fun ActivePaymentItem(
    model: ActiveRepaymentItemUiModel,
    onPayBtnClicked: (String, Double) -> Unit,
    onItemClicked: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked() },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            model.subtitle?.let {
                Text(
                    text = it.asString(),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
            }
            model.overdueText?.let { overdue ->
                Text(
                    text = buildAnnotatedString {
                        // The overdue line is one Text with two spans. The credits_expiration
                        // label plus a space is drawn in the error color, and the overdue value
                        // follows in the normal text color, both at 14sp. The line is only drawn
                        // when overdueText is non-null.
                        withStyle(
                            SpanStyle(
                                color = AlifTheme.colors.error,
                                fontSize = 14.sp,
                                fontStyle = AlifTheme.typography.body3.fontStyle
                            )
                        ) {
                            append(stringResource(R.string.credits_expiration) + " ")
                        }
                        withStyle(
                            SpanStyle(
                                color = AlifTheme.colors.basic500,
                                fontSize = 14.sp,
                                fontStyle = AlifTheme.typography.body3.fontStyle
                            )
                        ) {
                            append(overdue.asString())
                        }
                    },
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            Text(
                text = model.title.asString(),
                modifier = Modifier.padding(bottom = 8.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
            model.paymentCountText?.let {
                Text(
                    text = it.asString(),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            }
            // paidProgress is passed unchanged to AlifProgressBar, which decides its range and how
            // it fills.
            AlifProgressBar(
                model.paidProgress,
                modifier = Modifier.padding(bottom = 12.dp)
            )
            // SpaceBetween pushes the paid column to the left edge and the remaining column to the
            // right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.tranche_paid_off),
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                    Text(
                        text = model.paidAmount.asString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                }
                Column {
                    Text(
                        text = stringResource(R.string.remained),
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                    Text(
                        text = model.remainAmount.asString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                }
            }
            // The button label comes from the model, and a tap reports creditNum and
            // paymentAmount. RepaymentsScreen turns these into the account and the formatted
            // amount in the payment bundle.
            Button(
                text = model.btnText.asString(),
                onClick = {
                    onPayBtnClicked(model.creditNum, model.paymentAmount)
                }
            )
        }
    }
}

/**
 * Shared full-width outlined button with a 48dp minimum height and primary-colored border and
 * text. enabled defaults to true, and the calls in this file leave it at that.
 */
@Composable
fun Button(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, AlifTheme.colors.primary500),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = AlifTheme.colors.background,
            contentColor = AlifTheme.colors.primary500
        ),
        contentPadding = PaddingValues(8.dp)
    ) {
        Text(
            text = text,
            color = AlifTheme.colors.primary500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body1
        )
    }
}
