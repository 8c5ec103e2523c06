/*
 * Shows the result screen for a successful payment: a check icon, the amount, description and
 * date, a row of receipt, repeat and save actions, a cashback section and a button back to the
 * main screen. All text and flags are read from the shared PaymentResultUIState, and every user
 * action is sent to eventDispatcher as a PaymentResultIntent rather than handled here. Opening the
 * cashback dialogs is handled separately by SuccessPageNavigation, which reacts to the cashback
 * status and last response code in the same state.
 */
package tj.alif.mobi.core.ui.components.payment_result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.payment_result.cashback.CashBackSection
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PaymentSuccessResultContent(
    uiState: State<PaymentResultUIState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentResultIntent) -> Unit
) {
    // The effect is keyed on the negated flag, so it starts again whenever isFirstTransaction
    // flips. While the flag is false, it logs the FIRST_TRANSACTION event and then dispatches
    // SetFirstTransaction(true). After the state reports true, the key changes and the effect
    // restarts, but the guard skips it, so the event is not logged a second time for the same
    // state.
    LaunchedEffect(key1 = !uiState.value.isFirstTransaction, block = {
        if (!uiState.value.isFirstTransaction) {
            AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.FIRST_TRANSACTION)
            // Dispatching after tracking means the event is logged even if handling the intent
            // changes the state at once.
            eventDispatcher(PaymentResultIntent.SetFirstTransaction(true))
        }
    })

    // Called during composition; its navigation check runs only when the cashback status or code
    // changes.
    SuccessPageNavigation(uiState, eventDispatcher, navigator)
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap shrinks from 40dp to 20dp when random cashback is enabled, probably to leave
        // more height for the cashback section below.
        if (uiState.value.isRandomCashBackEnable) Spacer(
            modifier = Modifier.height(20.dp)
        ) else Spacer(
            modifier = Modifier.height(40.dp)
        )

        Image(
            painter = painterResource(id = R.drawable.ic_success_check),
            contentDescription = "checkIcon",
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Amount, description and date are shown exactly as the state supplies them, already
        // formatted strings.
        Text(
            text = uiState.value.amount,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.huge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = uiState.value.description,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = uiState.value.date,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.title3,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(30.dp))

        // SpaceAround splits the free width evenly around the three action items.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Each action only dispatches its intent with true; the isSupport flags come straight
            // from the state.
            SuccessPageActionItem(
                icon = R.drawable.ic_doc_green,
                title = R.string.success_page_receipt,
                onClickAction = {
                    eventDispatcher(PaymentResultIntent.ReceiptClick(true))
                },
                isSupport = uiState.value.isSupportReceipt
            )
            SuccessPageActionItem(
                icon = R.drawable.ic_refresh_cw,
                title = R.string.repeat,
                onClickAction = {
                    eventDispatcher(PaymentResultIntent.RepeatClick(true))
                },
                isSupport = uiState.value.isSupportRepeat
            )
            SuccessPageActionItem(
                icon = R.drawable.ic_star_filled,
                title = R.string.save,
                onClickAction = {
                    eventDispatcher(PaymentResultIntent.AddFavoriteClick(true))
                },
                isSupport = uiState.value.isSupportAddFav
            )
        }
        // CashBackSection gets the same state and dispatcher, so its intents flow through the same
        // handler.
        CashBackSection(uiState, eventDispatcher)
        // fillMaxSize with BottomCenter places the button at the bottom of whatever space the Box
        // receives after the content above.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Padding comes before the size modifiers, so 56dp is the button's own height and the
            // padded area is 56 + 2 × 24 = 104dp tall.
            DefaultButton(text = stringResource(id = R.string.return_to_main), modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp).fillMaxWidth().height(56.dp),
                cornerRadius = 16,
                backgroundColor = AlifTheme.colors.former,
                textColor = Color.Black,
                hasLoading = false,
                onClick = {
                    eventDispatcher(PaymentResultIntent.NavigateHome(true))
                })
        }
    }
}

// Opens the cashback dialog matching the last response code, once one is available.
@Composable
fun SuccessPageNavigation(
    uiState: State<PaymentResultUIState>,
    eventDispatcher: (PaymentResultIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    // Navigation runs in an effect keyed on the status flag and code, so recomposition does not
    // repeat it; each branch dispatches HideCashBack before navigating.
    val showCashBackStatus = uiState.value.showCashBackStatus
    // Both values are read outside the effect so that they can serve as its keys.
    val code = uiState.value.lastResponseCode
    LaunchedEffect(showCashBackStatus, code) {
        // If the status flag is false, no dialog opens, whatever the code is.
        if (!showCashBackStatus) return@LaunchedEffect
        // No dialog opens until a response code has been recorded.
        if (code == "") return@LaunchedEffect
        // Only "404" leads to the pending dialog; any other non-empty code, for example "500" with
        // the status flag set, leads to the error dialog.
        when (code) {
            "404" -> {
                // HideCashBack is dispatched before navigating in both branches, so the status
                // flag can be cleared before the dialog appears.
                eventDispatcher(PaymentResultIntent.HideCashBack)
                navigator.navigate("cash_back_pending_dialog")
            }

            else -> {
                eventDispatcher(PaymentResultIntent.HideCashBack)
                navigator.navigate("cash_back_error_dialog")
            }
        }
    }

}
