/*
 * Builds the screen for topping up a deposit or savings account: a form, a modal bottom sheet, and
 * overlays driven by view-model state. TopUpAccountsScreen collects five state flows, turns
 * changes into TopUpAccountsHomeIntent events through eventDispatcher, and opens or hides the
 * sheet from a coroutine scope it owns. The response composables below it read the account-list,
 * account-check and payment-confirm states on every recomposition and react with spinners, toasts,
 * dialogs, intents or navigation. SheetContent picks which sheet body to show from flags in
 * TopUpAccountsState. The view model's firstInAccountListShown flag is shared between
 * GetAccountsResponse and SheetContent so the account list opens on its own at most once.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.components.DepositsBottomSheet
import tj.alif.mobi.alifservices.presentation.model.AccountListState
import tj.alif.mobi.alifservices.presentation.model.CheckAccountState
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.bottom_sheets.deposits.CurrenciesDoNotMatchModalCard
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.alifservices.R
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel
import unnamed.ConfirmPaymentModal

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TopUpAccountsScreen(
    eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
    payload: ProvidersPayload?,
    load: FavoritePayLoad?,
    topUpAccountViewModel: TopUpAccountsViewModel,
    paymentInfoViewModel: PaymentInfoViewModel,
    repeatDestAccount: String?,
    repeatSourceAccountId: String?,
    repeatComment: String?,
    addCardClicked: () -> Unit,
    navigateBack: () -> Unit,
    navigatePaymentResult: (Bundle) -> Unit,
    navigateWebKit: (Bundle) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The first provider field is passed on as the account field and the second as the description
    // field.
    val accountField = payload?.fields?.get(0)

    val descriptionField = payload?.fields?.get(1)

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Each state is read through collectAsState, so any new emission recomposes the whole screen
    // and reruns the response composables below.
    val uiState = topUpAccountViewModel.uiState.collectAsState().value
    val accountListState = topUpAccountViewModel.accountListState.collectAsState().value
    val checkAccountState = topUpAccountViewModel.checkAccountState.collectAsState().value
    val paymentInfoBlockData =
        paymentInfoViewModel.paymentInfoBlockData.collectAsState().value
    val confirmPaymentState =
        topUpAccountViewModel.confirmPaymentState.collectAsState().value

    // skipHalfExpanded makes the sheet go straight between hidden and fully expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Both lambdas return the launched Job, which is the type GetAccountsResponse expects for
    // openBottomSheet; the coroutines run in the composition's scope.
    val openBottomSheet = { coroutineScope.launch { modalBottomSheetState.show() } }
    val closeBottomSheet = { coroutineScope.launch { modalBottomSheetState.hide() } }

    // Runs again whenever the chosen payment method or the check response changes, and does
    // nothing until an account check has returned.
    LaunchedEffect(
        key1 = uiState.selectedPaymentMethod,
        key2 = checkAccountState.checkAccountResponse,
    ) {
        if (checkAccountState.checkAccountResponse != null) {
            val paymentMethodCurrency =
                uiState.selectedPaymentMethod?.currencyCode.toString().lowercase()
            val destinationAccountCurrency =
                checkAccountState.checkAccountResponse!!.currency.lowercase()

            // Only a top-up of a TJS account from another currency is treated as matching
            if (paymentMethodCurrency != destinationAccountCurrency
                && (paymentMethodCurrency == Currency.TJS.code
                    || destinationAccountCurrency != Currency.TJS.code)
            ) {
                // Hides the keyboard so it does not cover the mismatch sheet; the intent flags are
                // sent before the sheet is shown so SheetContent already has the mismatch flag
                // when it renders.
                keyboardController?.hide()
                eventDispatcher(TopUpAccountsHomeIntent.CurrenciesMatched(currenciesMatched = false))
                eventDispatcher(
                    TopUpAccountsHomeIntent.OpenBottomSheet(
                        currenciesDoNotMatch = true,
                    ),
                )
                openBottomSheet()
            } else {
                eventDispatcher(TopUpAccountsHomeIntent.CurrenciesMatched(currenciesMatched = true))
            }
        }
    }

    // Limits are recomputed whenever the method or the amount changes, because limits can depend
    // on the method; nothing is sent while the amount is empty.
    LaunchedEffect(key1 = uiState.selectedPaymentMethod, key2 = uiState.amountField) {
        if (uiState.amountField.isNotEmpty()) {
            eventDispatcher(TopUpAccountsHomeIntent.AmountFieldLimitsChanged(context))
        }
    }

    // Prefills the form from a favorite when one is passed in; runs once per distinct load value.
    LaunchedEffect(key1 = load) {
        load?.let {
            eventDispatcher(
                TopUpAccountsHomeIntent.AccountFieldChanged(
                    TextFieldValue(text = load.payeeAccount),
                ),
            )

            eventDispatcher(
                TopUpAccountsHomeIntent.DescriptionFieldChanged(
                    TextFieldValue(text = load.comment ?: ""),
                ),
            )

            // The favorite amount is divided by 100 into a decimal string: 12345 becomes "123.45"
            // and 10000 becomes "100.0".
            eventDispatcher(
                TopUpAccountsHomeIntent.AmountFieldChanged((load.amount.toDouble() / 100).toString()),
            )
        }
    }

    // Repeat-payment prefill fills only the account and the comment, with a missing comment turned
    // into an empty string; the amount is left as it is.
    LaunchedEffect(key1 = repeatDestAccount) {
        if (repeatDestAccount.isNotNullOrEmpty()) {
            eventDispatcher(
                TopUpAccountsHomeIntent.AccountFieldChanged(
                    TextFieldValue(text = repeatDestAccount!!),
                ),
            )

            eventDispatcher(
                TopUpAccountsHomeIntent.DescriptionFieldChanged(
                    TextFieldValue(text = repeatComment ?: ""),
                ),
            )
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { CustomTopAppBar(payload?.title ?: "") { navigateBack() } },
        backgroundColor = AlifTheme.colors.background,
    ) { padding ->

        ModalBottomSheetLayout(
            sheetContent = {
                TopUpSheetContent(
                    uiState,
                    accountListState,
                    eventDispatcher,
                    closeBottomSheet,
                    topUpAccountViewModel,
                    confirmPaymentState,
                    checkAccountState,
                    paymentInfoBlockData,
                    payload,
                )(this)
            },
            modifier = Modifier.padding(padding),
            sheetState = modalBottomSheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
        ) {
            // A missing repeat source account id reaches the content as an empty string.
            TopUpAccountsScreenContent(
                uiState = uiState,
                checkAccountState = checkAccountState,
                accountField = accountField,
                descriptionField = descriptionField,
                repeatSourceAccountId = repeatSourceAccountId ?: "",
                confirmPaymentState = confirmPaymentState,
                addCardClicked = addCardClicked,
                focusManager = focusManager,
                keyboardController = keyboardController,
                paymentInfoBlockData = paymentInfoBlockData,
                context = context,
                accountListState = accountListState,
                openBottomSheet = openBottomSheet,
                eventDispatcher = eventDispatcher,
            )
        }

        // Only successful outcomes navigate, with the result screen's model. The `default` state
        // reports `isSuccess = false` and is ignored here.
        ConfirmPaymentResponse(confirmPaymentState) { isSuccess, openWeb ->
            if (isSuccess) {
                // The handler returns a function that is called at once with the success flag and
                // the openWeb flag from the confirm state.
                TopUpAccountsResultHandler(payload, checkAccountState, context, uiState, paymentInfoBlockData,
                    confirmPaymentState, navigateWebKit, navigatePaymentResult, eventDispatcher)(true, openWeb)
            }
        }

        // These response composables are placed after the sheet layout, so their spinners and
        // dialogs are drawn on top of it.
        CheckAccountResponse(
            checkAccountState,
            eventDispatcher,
        )

        GetAccountsResponse(
            accountListState,
            eventDispatcher,
            load,
            repeatDestAccount,
            topUpAccountViewModel,
            openBottomSheet,
        )
    }
}

/**
 * Turns the account-check state into a status for the account input. Because it dispatches during
 * composition, the intent is sent again on every recomposition while the state stays the same.
 * Loading wins over an error, and an error wins over a response.
 */
@Composable
private fun CheckAccountResponse(
    checkAccountState: CheckAccountState,
    eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
) {
    when {
        checkAccountState.isLoading -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AlifTheme.colors.primary500,
                )
            }
        }

        // The error text becomes the input's error message.
        checkAccountState.error.isNotEmpty() -> {
            eventDispatcher(
                TopUpAccountsHomeIntent.CheckAccountStatusResponse(
                    InputResponseData(
                        status = InputStatus.isError.name,
                        message = checkAccountState.error,
                    ),
                ),
            )
        }

        // On success the input shows contractor_initial from the response as its message.
        checkAccountState.checkAccountResponse != null -> {
            eventDispatcher(
                TopUpAccountsHomeIntent.CheckAccountStatusResponse(
                    InputResponseData(
                        status = InputStatus.isSuccess.name,
                        message = checkAccountState.checkAccountResponse!!.contractor_initial,
                    ),
                ),
            )
        }
    }
}

/**
 * Maps the confirm state to an overlay or to a callback with (isSuccess, openWeb). Checks run in
 * order, so the first true flag wins. For example, with success and openWeb both true the callback
 * gets (true, false), and with default set it gets (false, false) even if error is filled.
 */
@Composable
private fun ConfirmPaymentResponse(
    confirmPaymentState: ConfirmPaymentState,
    navigatePaymentResult: (Boolean, Boolean) -> Unit,
) {
    when {
        confirmPaymentState.isLoading -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AlifTheme.colors.primary500,
                )
            }
        }

        confirmPaymentState.default -> {
            navigatePaymentResult(false, false)
        }

        confirmPaymentState.error.isNotEmpty() -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The flag is remembered at this spot, so after the dialog is dismissed it stays
                // hidden for as long as this branch stays composed, even if the error text
                // changes.
                var dialogOpen by remember { mutableStateOf(true) }
                if (dialogOpen) {
                    AlertDialog(
                        onDismissRequest = { dialogOpen = false },
                        confirmButton = {
                            Text(
                                modifier = Modifier
                                    .padding(end = 16.dp, bottom = 16.dp)
                                    .clickable { dialogOpen = false },
                                text = stringResource(id = R.string.got_it),
                                color = AlifTheme.colors.primary500,
                                style = AlifTheme.typography.subtitle3,
                            )
                        },
                        title = {},
                        text = {
                            Text(
                                text = confirmPaymentState.error,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2,
                            )
                        },
                        shape = RoundedCornerShape(28.dp),
                        backgroundColor = AlifTheme.colors.surface500,
                    )
                }
            }
        }

        confirmPaymentState.success -> {
            navigatePaymentResult(true, false)
        }

        confirmPaymentState.openWeb -> {
            navigatePaymentResult(true, true)
        }

        else -> Unit
    }
}

/**
 * Opens the account list by itself only when the screen was not prefilled from a favorite or a
 * repeat and the list has not been shown yet; it shows toasts for a load error or for an empty
 * list.
 */
@Composable
private fun GetAccountsResponse(
    accountListState: AccountListState,
    eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
    load: FavoritePayLoad?,
    repeatDestAccount: String?,
    topUpAccountViewModel: TopUpAccountsViewModel,
    openBottomSheet: () -> Job,
) {
    when {
        accountListState.isLoading -> Unit

        accountListState.error.isNotEmpty() -> {
            val context = LocalContext.current
            // Keyed on the error text, so each distinct error shows one toast instead of one per
            // recomposition.
            LaunchedEffect(accountListState.error) {
                Toast.makeText(
                    context,
                    accountListState.error,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        accountListState.depositAccountList != null -> {
            if (load == null && repeatDestAccount == null) {
                if (!topUpAccountViewModel.firstInAccountListShown) {
                    // Either non-empty deposits or non-empty savings accounts are enough to offer
                    // the list.
                    if (accountListState.depositAccountList?.deposits?.isNotEmpty() == true ||
                        accountListState.depositAccountList?.saving_accounts?.isNotEmpty() == true
                    ) {
                        // This runs on every recomposition until SheetContent composes the list
                        // sheet and sets firstInAccountListShown.
                        eventDispatcher(TopUpAccountsHomeIntent.OpenBottomSheet(accountsList = true))
                        openBottomSheet()
                    } else {
                        // This toast is built during composition; setting the flag right after it
                        // keeps it from showing again on later recompositions.
                        Toast.makeText(
                            LocalContext.current,
                            stringResource(R.string.deposits_has_no_deposits),
                            Toast.LENGTH_SHORT,
                        ).show()
                        topUpAccountViewModel.firstInAccountListShown = true
                    }
                }
            }
        }

        else -> Unit
    }
}

/**
 * Chooses the sheet body from the state flags in a fixed order: account list, then confirm
 * payment, then currency mismatch. When none of them is set it calls closeBottomSheet, so clearing
 * the flags hides the sheet.
 */
@Composable
internal fun SheetContent(
    uiState: TopUpAccountsState,
    payload: DepositsAndAccountsListPayload?,
    eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
    closeBottomSheet: () -> Unit,
    confirmPaymentClicked: () -> Unit,
    topUpAccountViewModel: TopUpAccountsViewModel,
) {
    when {
        uiState.openAccountsListSheet -> {
            // Marking the list as shown here stops GetAccountsResponse from opening it again on
            // later recompositions.
            topUpAccountViewModel.firstInAccountListShown = true
            DepositsBottomSheet(
                payload,
                itemClicked = {
                    eventDispatcher(
                        TopUpAccountsHomeIntent.AccountFieldChanged(
                            TextFieldValue(
                                it.contract_number,
                                selection = TextRange(it.contract_number.length),
                            ),
                        ),
                    )
                    eventDispatcher(TopUpAccountsHomeIntent.CheckAccountRequest(it.contract_number))
                    closeBottomSheet()
                },
            )
        }

        uiState.openConfirmPaymentSheet -> {
            // paymentInfoData must be set whenever openConfirmPaymentSheet is true, otherwise the
            // non-null assertion throws.
            ConfirmPaymentModal(
                data = uiState.paymentInfoData!!,
                confirmClicked = { confirmPaymentClicked() },
            )
        }

        uiState.openCurrenciesDoNotMatchSheet -> {
            // The only action on the mismatch card closes the sheet; this branch changes no state.
            CurrenciesDoNotMatchModalCard(
                icon = R.drawable.ic_alert_modal_card_deposits,
                title = stringResource(id = R.string.deposits_currencies_do_not_match_title),
                description = stringResource(id = R.string.deposits_currencies_do_not_match_description),
                okClicked = Pair(
                    { closeBottomSheet() },
                    stringResource(id = R.string.got_it),
                ),
            )
        }

        else -> closeBottomSheet()
    }
}
