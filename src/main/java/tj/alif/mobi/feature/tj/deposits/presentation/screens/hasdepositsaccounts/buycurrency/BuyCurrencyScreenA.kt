/*
 * First step of a two-step currency purchase: it shows either a loading spinner, an error text, or
 * a pair of account choosers (withdrawal and top-up) with a Forward button, all inside a modal
 * bottom sheet layout. The screen owns the sheet's show/hide state, but what the sheet shows comes
 * from flags in BuyCurrencyState. Every sheet opening first sends an OpenBottomSheet intent
 * through eventDispatcher to set those flags, then calls show(). BuyCurrencySheetContentA reads
 * the flags to pick the account list or the need-second-account card. A picked account comes back
 * as SelectAccountFromBottomSheet, while back and forward go through navigationDispatcher.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountsList
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.AccountChooserItem
import tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards.AccountsListBottomSheet
import tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards.OpenAccountCardContent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.AccountsListBottomSheetState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.BuyCurrencyState

@Composable
fun BuyCurrencyScreenA(
    uiState: BuyCurrencyState,
    navigationDispatcher: (BuyCurrencyIntent) -> Unit,
    eventDispatcher: (BuyCurrencyIntent) -> Unit,
    openMap:()->Unit
) {
    // Showing and hiding the sheet are suspend calls, so they run in this composition-scoped
    // scope, which is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() goes straight to the fully expanded state.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // These are local functions rather than lambdas so that closeBottomSheet can be passed below
    // as a function reference; each returns the launched Job without waiting for the animation.
    fun openBottomSheet() = coroutineScope.launch {
        state.show()
    }

    fun closeBottomSheet() = coroutineScope.launch { state.hide() }

    // Keyed on depositAccountList, so the effect runs again only when that value changes, not on
    // every recomposition.
    LaunchedEffect(uiState.depositAccountList) {
        // with only one account, show the need-second-account sheet right away
        if (uiState.depositAccountList != null && uiState.depositAccountList.getAccountsList().size == 1) {
            // The flag intent goes out before show(); if the sheet composes with no flag set, the
            // content's else branch hides it again.
            eventDispatcher(BuyCurrencyIntent.OpenBottomSheet(needSecondAccount = true))
            openBottomSheet()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            BuyCurrencySheetContentA(
                state = uiState,
                eventDispatcher = eventDispatcher,
                closeBottomSheet = ::closeBottomSheet,
                openMap =openMap
            )
        },
        modifier = Modifier,
        sheetState = state,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        // The app bar marks this as step 1 of 2, and its subtitle is formatted with the same two
        // numbers.
        Scaffold(
            topBar = {
                ProgressAppBarView(
                    title = stringResource(id = R.string.deposits_operations_buy_currency),
                    subTitle = stringResource(
                        id = R.string.nasia_step_from_to,
                        formatArgs = arrayOf(1, 2)
                    ),
                    currentStep = 1,
                    totalStep = 2,
                    hasSubtitle = true,
                ) {
                    // The app bar's back action only dispatches NavigateBack; it does not touch
                    // the sheet.
                    navigationDispatcher(BuyCurrencyIntent.NavigateBack)
                }
            },
            backgroundColor = AlifTheme.colors.background
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Precedence is loading, then error, then content; when not loading, with no error
                // and a null list, the box stays empty.
                if (uiState.isLoading) {
                    AlifBasicProgressBar(modifier = Modifier.align(Alignment.Center))
                } else if (uiState.error.isNullOrEmpty().not()) {
                    Text(
                        text = uiState.error,
                        modifier = Modifier.align(Alignment.Center),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                } else if (uiState.depositAccountList != null) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The 70 dp bottom padding keeps the scrolled choosers clear of the
                        // Forward button, which is drawn over the bottom of the same Box.
                        Column(
                            modifier = Modifier
                                .background(color = AlifTheme.colors.background)
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 16.dp,
                                    bottom = 70.dp
                                )
                                .verticalScroll(rememberScrollState())
                        ) {
                            Text(
                                text = stringResource(id = R.string.deposits_between_accounts_withdrawal_account),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body2
                            )
                            Spacer(modifier = Modifier.padding(top = 12.dp))
                            // The !! requires accountWithdrawal to be set whenever the list is
                            // non-null; a null here throws during composition.
                            AccountChooserItem(item = uiState.accountWithdrawal!!) {
                                // The account type tells the sheet which side is being chosen and
                                // is sent back with the selection.
                                eventDispatcher(BuyCurrencyIntent.OpenBottomSheet(accountList = true, accountType = TransferBetweenAccountType.withdrawal))
                                openBottomSheet()
                            }
                            Spacer(modifier = Modifier.padding(top = 24.dp))
                            Text(
                                text = stringResource(id = R.string.deposits_between_accounts_topup_account),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body2
                            )
                            Spacer(modifier = Modifier.padding(top = 12.dp))
                            // Same rule for the top-up side: accountTopUp must be non-null
                            // whenever the list is.
                            AccountChooserItem(item = uiState.accountTopUp!!) {
                                eventDispatcher(BuyCurrencyIntent.OpenBottomSheet(accountList = true, accountType = TransferBetweenAccountType.top_up))
                                openBottomSheet()
                            }
                        }
                    }

                    // For example, if both choosers hold the same account, the button is disabled;
                    // it is also disabled while the need-second-account flag is set. The
                    // comparison uses equals, not identity.
                    val enabled = !uiState.openNeedSecondAccountSheet && (uiState.accountWithdrawal != uiState.accountTopUp)
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.BottomCenter)
                    ) {
                        // Forward only dispatches NavigateScreenB; the enabled flag is the only
                        // check made on this screen.
                        DefaultButton(
                            text = stringResource(R.string.forward),
                            onClick = {
                                navigationDispatcher(BuyCurrencyIntent.NavigateScreenB)
                            },
                            enabled = enabled,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chooses the sheet body from the state flags and routes the sheet's actions back to the screen.
 */
@Composable
private fun BuyCurrencySheetContentA(
    state: BuyCurrencyState,
    eventDispatcher: (BuyCurrencyIntent) -> Unit,
    closeBottomSheet: () -> Unit,
    openMap:()->Unit
) {
    // This scope belongs to the sheet content, separate from the screen's scope that
    // closeBottomSheet launches into.
    val coroutineScope = rememberCoroutineScope()
    // The account-list flag is checked first, so it wins if both flags are set. With neither flag,
    // the else branch calls closeBottomSheet during composition, which launches a hide on each
    // such recomposition.
    when {
        state.openAccountListSheet -> {
            // The account list branch assumes the list is loaded, because this !! throws on null.
            val accountsList = state.depositAccountList!!.getAccountsList()
            AccountsListBottomSheet(uiState = AccountsListBottomSheetState(
                depositAccountList = accountsList,
                accountType = state.accountType,
                accountWithdrawal = state.accountWithdrawal,
                accountTopUp = state.accountTopUp
            )) { item ->
                // close the sheet first, then report the selection after a short delay
                coroutineScope.launch(Dispatchers.Main) {
                    // closeBottomSheet returns as soon as the hide is launched, so it is the 200
                    // ms delay, not the end of the animation, that separates hiding from the state
                    // change.
                    closeBottomSheet()
                    delay(200)
                    // accountType is read from the state captured in this composition, which is
                    // the side that opened the list.
                    eventDispatcher(BuyCurrencyIntent.SelectAccountFromBottomSheet(item, state.accountType))
                }
            }
        }

        // The first button opens the map; the second only hides the sheet and sends no intent, so
        // it does not change the flag that keeps Forward disabled.
        state.openNeedSecondAccountSheet -> {
            OpenAccountCardContent(
                icon = R.drawable.ic_alif_modal_card_deposits,
                title = stringResource(id = R.string.deposits_need_second_account_title),
                description = stringResource(id = R.string.deposits_need_second_account_description),
                firstButton = openMap to stringResource(id = R.string.deposits_open_modal_show_map),
                secondButton = closeBottomSheet to stringResource(id = R.string.got_it)
            )
        }

        else -> closeBottomSheet()
    }
}
