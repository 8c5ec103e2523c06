/*
 * Renders the last step of a local card-to-card remittance. The step has two linked amount fields
 * (outgoing RUB, incoming UZS), an optional selected-card section, commission lines and a Next
 * button, all drawn from LocalFinalRemittanceViewModel's UI state. The screen passes that state
 * and the view model's intent dispatcher to the content composable. It handles one-shot flags
 * (error dialog, MyID launch, web page) by clearing the flag through an intent before acting on
 * it. MyID outcomes arrive through the shared EventBus flow, and card-sheet outcomes through
 * ResultRecipient; both end in intents, often TransferC2C.
 */
package tj.alif.mobi.remittance.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.SelectedMethodSection
import tj.alif.mobi.core.ui.components.buttons.SmallButton
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.remittance.R
import tj.alif.mobi.remittance.presentation.arguments.CardRemittanceArg
import tj.alif.mobi.remittance.presentation.arguments.SelectCardResultData
import tj.alif.mobi.remittance.presentation.components.CurrencyCalculatorItem
import tj.alif.mobi.remittance.presentation.destinations.CurrencyInfoBottomSheetDestination
import tj.alif.mobi.remittance.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.remittance.presentation.destinations.RemittanceWebScreenDestination
import tj.alif.mobi.remittance.presentation.destinations.SelectCardRemittanceBottomSheetDestination
import tj.alif.mobi.remittance.presentation.viewmodels.LocalFinalRemittanceViewModel
import tj.alif.mobi.remittance.presentation.viewmodels.intents.LocalFinalRemittanceIntent
import tj.alif.mobi.remittance.presentation.viewmodels.uistates.LocalFinalRemittanceUIState

/**
 * Collects the view-model state and hands it to LocalFinalRemittanceContent, then reacts here to
 * the state flags and MyID results that need navigation or EventBus access.
 */
@Composable
fun LocalFinalRemittanceScreen(
    model: LocalFinalRemittanceViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultMyId: ResultRecipient<CurrencyInfoBottomSheetDestination, String>,
    resultSelectedCard: ResultRecipient<SelectCardRemittanceBottomSheetDestination, SelectCardResultData>,
) {
    // The State holder itself, not its value, is passed down, so the content reads .value during
    // its own recompositions.
    val localFinalRemittanceUIState = model.uiState.collectAsState()
    LocalFinalRemittanceContent(
        localFinalRemittanceUIState,
        model::onEventDispatcher,
        navController,
        resultMyId,
        resultSelectedCard
    )

    // Lifecycle-aware collection, so MyID results are read only while the screen's lifecycle is
    // active; keying the effect on the value restarts it for every new result.
    val myIdUIState = EventBus.myIdResult.collectAsStateWithLifecycle()
    LaunchedEffect(key1 = myIdUIState.value) {
        when (val appMyIdResult = myIdUIState.value) {

            // Empty is the idle and reset value, so nothing is dispatched.
            AppMyIdResult.Empty -> {}

            is AppMyIdResult.Error -> {
                // The error text becomes myIdMessage, which the content shows in an InfoDialog
                // until it is dismissed.
                model.onEventDispatcher(
                    LocalFinalRemittanceIntent.ChangeMessageMyId(
                        appMyIdResult.errorMessage
                    )
                )
                // Resetting to Empty keeps the same result from being handled again. The changed
                // key relaunches this effect once, and it then lands in the Empty branch.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }
            is AppMyIdResult.Success -> {
                // A successful MyID check goes straight into the C2C transfer intent, the same one
                // the Next button sends.
                model.onEventDispatcher(LocalFinalRemittanceIntent.TransferC2C)
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }
            else -> {}
        }
    }

    // The flag is cleared before navigating, so a recomposition with the flag still true cannot
    // open a second dialog. Clearing it changes the key, and the relaunched effect then skips the
    // if.
    LaunchedEffect(key1 = localFinalRemittanceUIState.value.openErrorDialog) {
        if (localFinalRemittanceUIState.value.openErrorDialog) {
            model.onEventDispatcher(LocalFinalRemittanceIntent.OpenErrorDialog(false))
            navController.navigate(ErrorDialogDestination(localFinalRemittanceUIState.value.errorMessage))
        }
    }

    LaunchedEffect(key1 = localFinalRemittanceUIState.value.openMyIdBottomSheet) {
        if (localFinalRemittanceUIState.value.openMyIdBottomSheet) {
            model.onEventDispatcher(LocalFinalRemittanceIntent.OpenMyIdBottomSheet(false))
            // The MyID launch is handed off by setting the shared EventBus flag rather than by
            // navigating from this screen.
            EventBus.launchMyId.value = true
        }
    }

    // Same clear-then-act pattern: the flag is reset through OpenWebViewAddCard(false), then the
    // web screen opens with the page URL from the current state.
    LaunchedEffect(key1 = localFinalRemittanceUIState.value.openWebScreen) {
        if (localFinalRemittanceUIState.value.openWebScreen) {
            model.onEventDispatcher(LocalFinalRemittanceIntent.OpenWebViewAddCard(false))
            navController.navigate(
                RemittanceWebScreenDestination(
                    url = localFinalRemittanceUIState.value.urlWebPage
                )
            )
        }
    }
}

/**
 * The opt-in is required because LocalSoftwareKeyboardController is marked
 * ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LocalFinalRemittanceContent(
    uiState: State<LocalFinalRemittanceUIState>,
    eventDispatcher: (LocalFinalRemittanceIntent) -> Unit,
    navController: DestinationsNavigator,
    resultMyId: ResultRecipient<CurrencyInfoBottomSheetDestination, String>,
    resultSelectedCard: ResultRecipient<SelectCardRemittanceBottomSheetDestination, SelectCardResultData>
) {
    // The scope is bound to this composition, so coroutines launched from click handlers are
    // cancelled when the content leaves the screen.
    val coroutine = rememberCoroutineScope()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Whether the CurrencyInfo sheet is cancelled or returns a value, keyboard focus is restored
    // first. The returned string is not used.
    resultMyId.onNavResult { result ->
        eventDispatcher(LocalFinalRemittanceIntent.ChangeFocusKeyboard)
        when (result) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {

            }
        }
    }

    // ChangeFocus(true) on any return from the card sheet pairs with ChangeFocus(false) sent
    // before the sheet was opened.
    resultSelectedCard.onNavResult { result ->
        eventDispatcher(LocalFinalRemittanceIntent.ChangeFocus(true))
        when (result) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                // When the sheet asks to transfer, the selection is cleared to null first and
                // TransferC2C follows. Otherwise the chosen method becomes the selected card and
                // no transfer starts.
                if (result.value.transfer) {
                    eventDispatcher(LocalFinalRemittanceIntent.ChangeSelectedCard(null))
                    eventDispatcher(LocalFinalRemittanceIntent.TransferC2C)
                } else {
                    eventDispatcher(LocalFinalRemittanceIntent.ChangeSelectedCard(result.value.method))
                }
            }
        }
    }

    // ProgressDialog takes a MutableState, so a remembered holder is overwritten from
    // uiState.loading on every recomposition.
    val isDialogLoading = remember { mutableStateOf(false) }
    isDialogLoading.value = uiState.value.loading
    ProgressDialog(isDialogLoading)

    // A non-empty myIdMessage doubles as the dialog's visibility flag. Confirming dispatches an
    // empty message, which hides the dialog on the next recomposition.
    if (uiState.value.myIdMessage.isNotEmpty()) {
        InfoDialog(uiState.value.myIdMessage, null, confirmBtnText = context.getString(R.string.got_it)) {
            eventDispatcher(LocalFinalRemittanceIntent.ChangeMessageMyId(""))
        }
    }

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.backgroundHome)
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = ConstantsUtils.statusBarPadding.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header shows the source account's name and number, and falls back to empty strings
        // while sourcePaymentMethod is null.
        ProgressAppBarView(
            title = uiState.value.sourcePaymentMethod?.accountName ?: "",
            subTitle = uiState.value.sourcePaymentMethod?.accountNumber ?: "",
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.backgroundHome,
            hasStepIndicator = false,
            hasSubtitle = true,
            onBackClick = { navController.navigateUp() }
        )
        // weight(1F) makes this column fill the leftover height, which keeps the commission and
        // button row at the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Amounts are not held locally: each edit is sent to the view model with the context,
            // and the text, error, focus and keyboard flags are all read back from uiState.
            CurrencyCalculatorItem(
                title = stringResource(id = R.string.remittance_outcome_amount),
                amount = uiState.value.amountFirstCurrency,
                amountChange = { eventDispatcher(LocalFinalRemittanceIntent.ChangeFirstAmount(it,context)) },
                errorMessage = uiState.value.amountFirstError,
                hasFocus = uiState.value.amountFirstFocus,
                showKeyboard = uiState.value.showKeyboard,
                topRadius = 16.dp,
                iconFlag = R.drawable.ic_flag_ru,
                currency = Currency.RUB.code
            )
            Spacer(modifier = Modifier.height(1.dp))
            // The incoming UZS field takes no errorMessage, so only the outgoing field can show an
            // amount error.
            CurrencyCalculatorItem(
                title = stringResource(id = R.string.remittance_income_amount),
                amount = uiState.value.amountSecondCurrency,
                amountChange = { eventDispatcher(LocalFinalRemittanceIntent.ChangeSecondAmount(it,context)) },
                hasFocus = uiState.value.amountSecondFocus,
                showKeyboard = uiState.value.showKeyboard,
                secondField = true,
                bottomRadius = 16.dp,
                iconFlag = R.drawable.ic_flag_uz,
                currency = Currency.UZS.code
            )
            //SelectedMethodSection
            Spacer(modifier = Modifier.height(16.dp))
            // The card section appears only when there is at least one remittance card and one is
            // already selected. An empty list hides it even if selectedCard is set.
            if (uiState.value.remittanceCard.isNotEmpty()) {
                if (uiState.value.selectedCard != null) {
                    Text(
                        text = stringResource(id = R.string.remittance_card_selected),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AlifTheme.colors.basic300,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // A tap hides the keyboard and drops field focus (restored when the sheet
                    // returns). It then copies the current card list into an ArrayList and opens
                    // the selection sheet, passing nextButtonEnabled along.
                    SelectedMethodSection(
                        backgroundColor = AlifTheme.colors.surface500,
                        1,
                        cardData = uiState.value.selectedCard,
                        onItemClick = {
                            keyboardController?.hide()
                            eventDispatcher(LocalFinalRemittanceIntent.ChangeFocus(false))
                            coroutine.launch {
                                delay(500)
                            }
                            val cardList = ArrayList(uiState.value.remittanceCard)
                            navController.navigate(
                                SelectCardRemittanceBottomSheetDestination(
                                    
                                    CardRemittanceArg(
                                        paymentsMethods = cardList,
                                        buttonEnabled = uiState.value.nextButtonEnabled
                                    )
                                )
                            )
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        //End details
        //Button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The rate line appears only when findCommission is non-null. For example, a value
                // of 1.5 renders the commission string resource followed by " = 1.5%".
                with(uiState.value) {
                    uiState.value.findCommission?.apply {
                        Text(
                            text = stringResource(id = R.string.commission) + " = " + value + "%",
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // The total line appears only when resultCommission is non-null. It appends
                    // the sign Utils.getCurrencySign returns for the source account's currency
                    // code, which may be null.
                    uiState.value.resultCommission?.apply {
                        Text(
                            text = "= " + totalCommission + Utils.getCurrencySign(
                                context,
                                uiState.value.sourcePaymentMethod?.currencyCode
                            ),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            Box(modifier = Modifier.imePadding(), contentAlignment = Alignment.TopStart) {
                // The button is enabled only when nextButtonEnabled is true. Clicking it sends
                // TransferC2C, the same intent the MyID success path and the card sheet's transfer
                // path use.
                SmallButton(
                    text = stringResource(id = R.string.next),
                    icon = R.drawable.ic_to_right,
                    height = 56.dp,
                    cornerRadius = 16.dp,
                    isEnable = uiState.value.nextButtonEnabled,
                    hasIcon = true,
                    clickHandler = {
                        eventDispatcher(LocalFinalRemittanceIntent.TransferC2C)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
