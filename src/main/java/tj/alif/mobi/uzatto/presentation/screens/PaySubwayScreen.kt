/*
 * Shows the subway fare payment screen. The destination composable collects the view model's UI
 * state and hands it to PaymentContent, which draws the info section, the payment method picker
 * and the pay button. Intents go back through onEventDispatcher. Cards are loaded whenever no
 * payment method is selected, and again after the QR screen returns a value. Pressing pay
 * dispatches SendRequestToQR; when the state later sets navigateToQrScreen, the flag is cleared
 * and the QR screen opens with the station, qr, expiry and color taken from that state.
 */
package tj.alif.mobi.uzatto.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.SelectedTransferMethodSection
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.arguments.CardListArgs
import tj.alif.mobi.uzatto.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.uzatto.presentation.arguments.ShowQrArgs
import tj.alif.mobi.uzatto.presentation.components.PaymentInfoSection
import tj.alif.mobi.uzatto.presentation.destinations.SelectCardListBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayMapScreenDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayShowQrScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.impl.SubwayPayViewModelImpl
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayPayIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayPayUIState

/**
 * resultBackNavigator receives a Boolean from the QR screen, and resultResultCard receives the
 * card chosen in the selection bottom sheet.
 */
@Destination
@Composable
fun PaySubwayScreen(
    viewModel: SubwayPayViewModelImpl = hiltViewModel(),
    resultResultCard: ResultRecipient<SelectCardListBottomSheetDestination, SelectCardResultNavigatorData>,
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultRecipient<SubwayShowQrScreenDestination, Boolean>,
) {
    // The State object itself is passed down rather than its value, so the children read the
    // current value each time they recompose.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    PaymentContent(
        uiState = state,
        eventDispatcher = viewModel::onEventDispatcher,
        resultResultCard = resultResultCard,
        navigator = navigator
    )

    // A Canceled result changes nothing. Any returned value, true or false alike, reloads the
    // cards, because the Boolean itself is never inspected.
    resultBackNavigator.onNavResult {
        when (it) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                viewModel.onEventDispatcher(SubwayPayIntent.LoadCards(context))
            }
        }
    }

    // The key is a Boolean, so the effect restarts only when the selection flips between null and
    // non-null. Cards load on first composition with nothing selected and again if the selection
    // is cleared, but not each time one card replaces another.
    LaunchedEffect(key1 = state.value.selectedPaymentMethod == null) {
        if (state.value.selectedPaymentMethod == null) {
            viewModel.onEventDispatcher(SubwayPayIntent.LoadCards(context))
        }
    }

    // The flag is reset before navigating. If it stayed true, the effect would run again when this
    // screen re-enters composition after the QR screen and open the QR screen a second time.
    // Resetting it also lets the next payment produce a new false-to-true change.
    LaunchedEffect(key1 = state.value.navigateToQrScreen) {
        if (state.value.navigateToQrScreen) {
            viewModel.onEventDispatcher(SubwayPayIntent.ChangeOpenQrScreen(false))
            navigator.navigate(
                direction = SubwayShowQrScreenDestination.invoke(
                    args = ShowQrArgs(
                        station = state.value.station,
                        qr = state.value.qr,
                        expireDuration = state.value.expireDuration,
                        color = state.value.color
                    )
                )
            )
        }
    }
}

/**
 * Stateless body of the screen: it reads everything from uiState and reports user actions only
 * through eventDispatcher and navigator.
 */
@Composable
fun PaymentContent(
    uiState: State<SubwayPayUIState>,
    eventDispatcher: (SubwayPayIntent) -> Unit,
    resultResultCard: ResultRecipient<SelectCardListBottomSheetDestination, SelectCardResultNavigatorData>,
    navigator: DestinationsNavigator
) {
    val context = LocalContext.current

    // The bottom sheet returns both the chosen method and its index, and the intent forwards them
    // together with the context.
    resultResultCard.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {}
            is NavResult.Value -> eventDispatcher(
                SubwayPayIntent.ChangeSelectedPaymentMethod(
                    method = result.value.method,
                    index = result.value.index,
                    context = context
                )
            )
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        val scope = rememberCoroutineScope()
        // ProgressDialog takes a MutableState<Boolean>, so this remembered holder is overwritten
        // with the current loading flag on every composition of this column.
        val hostState = remember { mutableStateOf(false) }
        hostState.value = uiState.value.loading
        ProgressDialog(hostState)
        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            title = stringResource(id = R.string.atto_payForTheSubway),
            hasCancelText = true,
            hasEditableIcon = true,
            editIcon = tj.alif.mobi.core.ui.R.drawable.ic_map,
            colorFilter = AlifTheme.colors.basic500,
            hasNavigation = false,
            onBackClick = {
                navigator.navigateUp()
            },
            onEditClick = {
                navigator.navigate(SubwayMapScreenDestination)
            }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            PaymentInfoSection(uiState)
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 16.dp),
                text = stringResource(id = R.string.payment_method),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(8.dp))

            // A null method is passed straight to the section, which is the same condition that
            // triggers card loading in PaySubwayScreen.
            val method = uiState.value.selectedPaymentMethod
            val cardProgress = uiState.value.cardLoading

            // The error styling is on whenever errorText is non-empty, and the same text is
            // printed under the section further down.
            SelectedTransferMethodSection(
                cardData = method,
                isError = uiState.value.errorText.isNotEmpty(),
                isLoading = cardProgress,
                onItemClick = {
                    scope.launch {
                        delay(500)
                    }
                    navigator.navigate(
                        SelectCardListBottomSheetDestination(
                            cards = CardListArgs(ArrayList(uiState.value.cards))
                        )
                    )
                }
            )
            // The extra spacer and text exist only while errorText is non-empty, so the layout
            // below shifts down by 8 dp plus the text height when an error appears.
            if (uiState.value.errorText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = uiState.value.errorText,
                    color = AlifTheme.colors.error,
                    style = AlifTheme.typography.body3
                )
            }
            // weight(1f) lets this box take the column's leftover height, and BottomCenter pins
            // the button to its bottom edge, just above the final 16 dp spacer.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // enablePay comes from the state as is.
                DefaultButton(
                    text = stringResource(id = R.string.payment),
                    enabled = uiState.value.enablePay
                ) {
                    // The click only sends the request. Moving to the QR screen happens later,
                    // once the state raises navigateToQrScreen and the effect in PaySubwayScreen
                    // reacts.
                    eventDispatcher(SubwayPayIntent.SendRequestToQR)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}
