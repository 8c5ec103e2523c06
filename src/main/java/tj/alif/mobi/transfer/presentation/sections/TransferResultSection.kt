/*
 * Shows the transfer screen's loading and message dialogs from the final-transfer UI state, and
 * turns results from the payment-method and confirmation bottom sheets into intents. Data flows
 * one way: the composable reads uiState, and every outcome goes back through eventDispatcher
 * instead of changing state directly.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.transfer.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferConfirmBottomSheetDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalUIState

@Composable
fun TransferResultSection(
    uiState: State<TransferFinalUIState>,
    eventDispatcher: (TransferFinalIntent) -> Unit,
    navController: DestinationsNavigator,
    resultResultCard: ResultRecipient<PaymentMethodBottomSheetDestination, SelectCardResultNavigatorData>,
    resultConfirmTransfer: ResultRecipient<TransferConfirmBottomSheetDestination, String>,
) {
    val context = LocalContext.current

    // The remembered state survives recomposition and is overwritten with transferLoading on each
    // pass, so ProgressDialog follows the loading flag.
    val progressState = remember { mutableStateOf(false) }
    progressState.value = uiState.value.transferLoading
    ProgressDialog(progressState)

    // The dialog shows only while the message is non-empty; dismissing it sends ChangeMessage(""),
    // so the next recomposition hides it.
    if (uiState.value.myIdMessage.isNotEmpty()) {
        InfoDialog(
            uiState.value.myIdMessage,
            null,
            context.getString(R.string.got_it)
        ) { eventDispatcher.invoke(TransferFinalIntent.ChangeMessage("")) }
    }

    resultResultCard.onNavResult { result ->
        eventDispatcher.invoke(TransferFinalIntent.ChangeFocus(true))
        if (result is NavResult.Canceled) return@onNavResult
        when (result) {
            is NavResult.Value -> {
                with(result.value) {
                    // The multiple flag is sent first, then either the whole selectedCards list or
                    // the single method with its index.
                    eventDispatcher(TransferFinalIntent.ChangeStateMultiple(isMultiple))
                    if (isMultiple) {
                        eventDispatcher(TransferFinalIntent.MultipleCardsPaymentMethod(selectedCards))
                    } else {
                        eventDispatcher(
                            TransferFinalIntent.ChangeSelectedPaymentMethod(method, index, context)
                        )
                    }
                }
            }
        }
    }

    resultConfirmTransfer.onNavResult(
        remember(uiState, eventDispatcher) {
            onResult@{ result: NavResult<String> ->
                if (result is NavResult.Canceled) return@onResult
                when (result) {
                    is NavResult.Value -> {
                        // The returned String is ignored; only isMultipleCard decides between the
                        // two transfer intents.
                        if (uiState.value.isMultipleCard) eventDispatcher(TransferFinalIntent.TransferMultipleCard)
                        else {
                            eventDispatcher(
                                TransferFinalIntent.TransferToCard(
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        }
    )
}
