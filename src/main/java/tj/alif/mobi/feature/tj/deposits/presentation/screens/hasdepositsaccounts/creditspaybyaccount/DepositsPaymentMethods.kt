/*
 * Renders the payer picker for a deposit payment: a heading, then one branch chosen from
 * DepositsLimitsState. Loading shows a placeholder, a non-empty error shows a toast, and when both
 * the account list and the limits are present it shows a horizontal row of selectable accounts.
 * Loading wins over error, and error wins over data. Accounts become PaymentMethodProps with a
 * formatted balance and a fallback name. The chosen account is held in remembered state and passed
 * with the limits to selectedMethod, once on first composition and again on each click.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountsList
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositsLimitsState
import tj.alif.paymentmethods.R
import tj.alif.paymentmethods.presentation.components.PaymentMethodItem
import tj.alif.paymentmethods.presentation.components.PaymentMethodsLoading
import tj.alif.mobi.feature.tj.deposits.R as DepositsR

/**
 * When defaultMethodId is non-empty, the account with that accountId is selected and scrolled into
 * view; otherwise the first account stays selected.
 */
@Composable
fun DepositsPaymentMethods(
    state: DepositsLimitsState,
    selectedMethod: (PaymentMethodProps, TransactionLimitModel) -> Unit,
    defaultMethodId: String? = null
) {

    val context = LocalContext.current
    // This list state is shared with the LazyRow below so the start-up effect can scroll the row.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.payment_payer),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )

        Spacer(modifier = Modifier.padding(top = 12.dp))

        when {

            state.isLoading -> {
                PaymentMethodsLoading()
            }

            !state.error.isNullOrEmpty() -> {
                // Keyed on the error text, so the toast appears once per distinct message rather
                // than on every recomposition; nothing else is drawn in this branch.
                LaunchedEffect(state.error) {
                    Toast.makeText(context, state.error, Toast.LENGTH_SHORT).show()
                }
            }

            state.depositAccountList != null && state.limits != null -> {

                val paymentMethodMobileList =
                    getAccountsList(accountsModel = state.depositAccountList).map {
                        it.toPaymentMethod()
                    }

                // Fill in a default name for accounts whose name is empty
                val paymentMethodMobileListNotEmpty = paymentMethodMobileList.map {

                    // The raw balance is replaced by this currency-formatted string, so each item
                    // receives display text rather than an amount.
                    val accountBalance = Utils.currencyFormatter(
                        context = context,
                        amount = it.balance,
                        currencyCode = it.currencyCode
                    )

                    it.copy(
                        accountName = it.accountName.ifEmpty {
                            // Only the "saving_account" type gets the saving-account label; any
                            // other type gets the deposit-account label.
                            if (it.accountMethodType == "saving_account") {
                                stringResource(DepositsR.string.deposits_saving_account_name)
                            } else {
                                stringResource(DepositsR.string.deposits_deposit_account_name)
                            }
                        }, balance = accountBalance
                    )
                }

                // Without keys, the initial value is taken from the first list seen and kept
                // across recompositions. Index 0 requires at least one account, because an empty
                // list throws here.
                val selectedItem =
                    remember { mutableStateOf(paymentMethodMobileListNotEmpty[0]) }

                // Keyed on a constant, so it runs once while this branch stays composed. It
                // resolves the default account and then reports the initial selection.
                LaunchedEffect(true) {

                    if (!defaultMethodId.isNullOrEmpty()) {

                        // first throws if no account matches defaultMethodId, so a non-empty id
                        // must belong to a listed account.
                        selectedItem.value =
                            paymentMethodMobileListNotEmpty.first {
                                it.accountId == defaultMethodId
                            }

                        // Scrolls to the matching position. For example, a match at index 2
                        // animates the row so item 2 is visible.
                        for (i in paymentMethodMobileListNotEmpty.indices) {
                            if (paymentMethodMobileListNotEmpty[i].accountId == defaultMethodId) {
                                coroutineScope.launch {
                                    listState.animateScrollToItem(i)
                                }
                            }
                        }
                    }

                    // Called after the default is resolved, so the callback receives the default
                    // account rather than the one at index 0.
                    selectedMethod(
                        selectedItem.value,
                        state.limits
                    )
                }

                LazyRow(
                    state = listState
                ) {

                    items(
                        items = paymentMethodMobileListNotEmpty
                    ) { item ->
                        PaymentMethodItem(
                            paymentMethod = item,
                            selectedItem = selectedItem.value,
                            onItemClick = { paymentMethodProps ->
                                selectedItem.value = paymentMethodProps
                                selectedMethod(
                                    paymentMethodProps,
                                    state.limits
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
