/*
 * Connects a transfer view model to Compose UI and Destinations navigation. TransferInitialScreen
 * collects the view model's UI state, search text and paging flows and hands them, with the view
 * model's event dispatcher, to TransferInitialContent. It also watches three boolean flags in the
 * state. When one turns true, it clears the flag through an intent, hides the keyboard and
 * navigates to the final screen or the card-by-phone sheet. Card numbers come back either from the
 * contacts sheet's result recipient or from a fragment result under "cardNumber", and both arrive
 * as CardNumberChange intents.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferArgModel
import tj.alif.mobi.transfer.presentation.destinations.CardByPhoneBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.ContactsBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination
import tj.alif.mobi.transfer.presentation.sections.TransferCardHolderSection
import tj.alif.mobi.transfer.presentation.sections.TransferFooterSection
import tj.alif.mobi.transfer.presentation.sections.TransferRecentAndCardSection
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialViewModel
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialViewModelImpl

/**
 * Navigation destination whose model defaults to the Hilt-provided TransferInitialViewModelImpl,
 * so callers can supply any other TransferInitialViewModel.
 */
@Destination
@Composable
internal fun TransferInitialScreen(
    cardId: String = "",
    account: String = "",
    phoneNumber: String = "",
    navigate: Boolean = false,
    amount: String = "",
    model: TransferInitialViewModel = hiltViewModel<TransferInitialViewModelImpl>(),
    navController: DestinationsNavigator,
    resultContact: ResultRecipient<ContactsBottomSheetDestination, String>
) {
    val view = LocalView.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // Finds the hosting Fragment so a fragment result listener can be registered below;
    // findFragment throws if this view is not inside a Fragment, so the screen must be hosted by
    // one.
    val fragment = view.findFragment<Fragment>()
    // Kept as a State rather than a snapshot value so the effects below read the newest state when
    // they run, not the state from their launch.
    val uiState = model.uiState.collectAsState()
    TransferInitialContent(
        uiState = uiState,
        searchState = model.searchTextState.collectAsState(),
        pagingState = model.pagingState.collectAsLazyPagingItems(),
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
        resultContact = resultContact
    )
    // The effect restarts on each change of the flag. It clears the flag through
    // NavigateNextScreenState(false) before navigating, so a later recomposition does not navigate
    // twice. For example, true triggers the navigation and resets the flag, and the restart that
    // follows with false does nothing.
    LaunchedEffect(key1 = uiState.value.navigateNextScreenShortcut) {
        if (uiState.value.navigateNextScreenShortcut) {
            model.onEventDispatcher(TransferInitialIntent.NavigateNextScreenState(false))
            keyboardController?.hide()
            // Arguments come from cardShortcut: missing names, mask, gate and bin become empty
            // strings, and a missing currency falls back to the UZS code. The second argument is
            // the shortcut value itself.
            navController.navigate(
                TransferFinalScreenDestination(
                    TransferArgModel(
                        uiState.value.cardShortcut?.cardHolderName ?: "",
                        uiState.value.shortcut,
                        uiState.value.cardShortcut?.cardHolderName ?: "",
                        uiState.value.cardShortcut?.maskedNumber ?: "",
                        "",
                        currencyCode = (uiState.value.cardShortcut?.currency ?: Currency.UZS.code),
                        false,
                        false,
                        method = SelectedMethod.CARD.type,
                        accountMethodType = uiState.value.cardShortcut?.cardType,
                        gate = (uiState.value.cardShortcut?.gate ?: ""),
                        bin = (uiState.value.cardShortcut?.bin ?: ""),
                        fullCardBin = uiState.value.fullCardBin,
                        destAddressMethod = uiState.value.destAddressMethod,
                        amount = uiState.value.amount
                    )
                )
            )
        }
    }
    // Same flow as the shortcut effect, but the card comes from cardBin and fullCardBin is passed
    // as the second argument instead of the shortcut.
    LaunchedEffect(key1 = uiState.value.navigateNextScreenCardBin) {
        if (uiState.value.navigateNextScreenCardBin) {
            model.onEventDispatcher(TransferInitialIntent.NavigateNextScreenCardBin(false))
            keyboardController?.hide()
            navController.navigate(
                TransferFinalScreenDestination(
                    TransferArgModel(
                        uiState.value.cardBin?.cardHolderName ?: "",
                        uiState.value.fullCardBin,
                        uiState.value.cardBin?.cardHolderName ?: "",
                        uiState.value.cardBin?.maskedNumber ?: "",
                        "",
                        currencyCode = (uiState.value.cardBin?.currency ?: Currency.UZS.code),
                        false,
                        false,
                        method = SelectedMethod.CARD.type,
                        accountMethodType = uiState.value.cardBin?.cardType,
                        gate = (uiState.value.cardBin?.gate ?: ""),
                        bin = (uiState.value.cardBin?.bin ?: ""),
                        fullCardBin = uiState.value.fullCardBin,
                        destAddressMethod = uiState.value.destAddressMethod,
                        amount = uiState.value.amount
                    )
                )
            )
        }
    }
    // Opens the card-by-phone sheet once the view model raises navigateCardsByPhone; the flag is
    // cleared first so the sheet opens only once per request.
    LaunchedEffect(key1 = uiState.value.navigateCardsByPhone) {
        if (uiState.value.navigateCardsByPhone) {
            model.onEventDispatcher(TransferInitialIntent.NavigateCardsByPhone(false))
            keyboardController?.hide()
            scope.launch {
                delay(500)
            }
            // Passes the current cardNumber to the sheet, then resets the phone-number state with
            // ChangePhoneNumberState(false) after the navigate call.
            navController.navigate(CardByPhoneBottomSheetDestination(uiState.value.cardNumber))
            model.onEventDispatcher(TransferInitialIntent.ChangePhoneNumberState(false))
        }
    }
    // Keyed on Unit, so the listener is registered once while this screen stays in the
    // composition. A bundle without a "cardNumber" string is dispatched as an empty card number.
    LaunchedEffect(key1 = Unit) {
        fragment.setFragmentResultListener("cardNumber") { _, bundle ->
            model.onEventDispatcher(
                TransferInitialIntent.CardNumberChange(bundle.getString("cardNumber") ?: "")
            )
        }
    }
}

@Composable
fun TransferInitialContent(
    uiState: State<TransferInitialUIState>,
    searchState: State<String>,
    pagingState: LazyPagingItems<FrequentTransferData>,
    eventDispatcher: (TransferInitialIntent) -> Unit,
    navController: DestinationsNavigator,
    resultContact: ResultRecipient<ContactsBottomSheetDestination, String>
) {
    // ProgressDialog takes a MutableState, so a remembered one is kept and overwritten with the
    // loading flag on every recomposition.
    val progressState = remember { mutableStateOf(false) }
    progressState.value = uiState.value.loading
    ProgressDialog(showDialog = progressState)
    // Handles the contacts sheet's result: a cancel is ignored, and a returned value is sent as
    // the new card number and then followed by ChangeFocusKeyboard, in that order.
    resultContact.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                eventDispatcher(TransferInitialIntent.CardNumberChange(result.value))
                eventDispatcher(TransferInitialIntent.ChangeFocusKeyboard)
            }
        }
    }
    // Content stacks from the bottom and is pushed below the status bar by
    // ConstantsUtils.statusBarPadding.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.backgroundHome)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // trim drops any leading or trailing whitespace in the string resource before it is shown
        // as the title.
        val appBarTitle = stringResource(id = R.string.transfer_uz_to_uzcard_humo).trim()
        ProgressAppBarView(
            title = appBarTitle,
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.backgroundHome
        ) {
            // The app bar's back action pops this destination through navigateUp.
            navController.navigateUp()
        }
        // weight(1f) gives this Box all height left under the app bar. Its children overlap, with
        // the footer anchored at the bottom centre.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TransferCardHolderSection(uiState, eventDispatcher, navController)
                // The recent-transfers and card list shows only while the next button is disabled
                // and cardBinError is empty. Enabling the button or setting an error hides it and
                // leaves just the card holder section.
                if (!uiState.value.nextButtonEnabled && uiState.value.cardBinError.isEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    TransferRecentAndCardSection(
                        uiState,
                        searchState,
                        pagingState,
                        eventDispatcher,
                        navController
                    )
                }
            }
            // Placed after the column inside the Box, so the footer is drawn over the list at the
            // bottom of the screen.
            TransferFooterSection(
                uiState,
                eventDispatcher,
                navController
            )
        }
    }
}
