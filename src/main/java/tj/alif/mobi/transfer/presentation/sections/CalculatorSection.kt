/*
 * Renders the "Next" button of the transfer amount step, which reads the current UI state only
 * when clicked and takes one of two paths. With several cards it sends a single intent to generate
 * the transfer request. Otherwise it sends two analytics intents, hides the keyboard, sends an
 * intent to drop focus and opens the confirmation bottom sheet. That sheet gets a list of label
 * and value rows built from the same state snapshot.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.extensions.getCardNumber
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.ConfirmTransferArgsModel
import tj.alif.mobi.transfer.presentation.destinations.TransferConfirmBottomSheetDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalUIState

/**
 * "Next" button of the transfer amount step.
 *
 * For multiple cards it asks for the transfer request to be generated; otherwise it
 * sends the analytics events, hides the keyboard, drops the input focus and opens
 * the confirmation bottom sheet with the transfer details.
 */
@Composable
fun CalculatorSection(
    uiState: State<TransferFinalUIState>,
    eventDispatcher: (TransferFinalIntent) -> Unit,
    navController: DestinationsNavigator
) {
    // The context serves both the multiple-card intent and the string lookups for the confirmation
    // rows.
    val ctx = LocalContext.current
    // This can be null when no software keyboard controller is available, so the call to hide it
    // is null-safe.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The scope is remembered across recompositions and bound to this composable's lifetime.
    val scope = rememberCoroutineScope()
    // The surface color is passed as the button's disabled color, so a disabled button shows the
    // surface shade.
    val backgroundColor = AlifTheme.colors.surface300

    // The enabled flag comes from the state's nextButtonEnabled. The click handler reads
    // uiState.value when the click happens, so it sees the latest state rather than the state at
    // composition.
    ButtonPrimaryL(
        text = stringResource(id = R.string.next),
        enabled = uiState.value.nextButtonEnabled,
        isRight = true,
        disabledColor = backgroundColor,
        textStyle = AlifTheme.typography.subtitle1,
        onClick = {
            if (uiState.value.isMultipleCard) {
                // In this branch no analytics event is sent and no navigation happens here.
                eventDispatcher(TransferFinalIntent.GenerateTransferRequest(ctx))
            } else {
                // The amount event sends the entered amount as the value for the "method" key.
                eventDispatcher(
                    TransferFinalIntent.SendEventMixPanelForTransfer(
                        MixPanelEvents.P2P_AMOUNT_INPUT,
                        "method", uiState.value.amount
                    )
                )
                // The next-button event is sent with an empty key and an empty value.
                eventDispatcher(
                    TransferFinalIntent.SendEventMixPanelForTransfer(
                        MixPanelEvents.P2P_NEXT_BUTTON_SUM,
                        "", ""
                    )
                )
                // The keyboard is hidden and the focus intent is dispatched before navigating, so
                // the input is released when the sheet opens.
                keyboardController?.hide()
                eventDispatcher(TransferFinalIntent.ChangeFocus(false))
                scope.launch {
                    delay(500)
                }
                // The rows are card number, receiver name, commission, payment method and total,
                // in that order. The commission row is at zero-based index 2, which is the value
                // passed as commissionPosition. A missing receiver name or masked number becomes
                // an empty string.
                navController.navigate(
                    TransferConfirmBottomSheetDestination(
                        ConfirmTransferArgsModel(
                            title = ctx.getString(R.string.t2c_confirmation_transfer_title),
                            amount = uiState.value.amount,
                            items = ConfirmModalCardData(
                                listOf(
                                    Pair(
                                        first = ctx.getString(R.string.receiver_cardNum),
                                        second = uiState.value.cardBin.getCardNumber(),
                                    ),
                                    Pair(
                                        first = ctx.getString(R.string.no_billing_receiver),
                                        second = uiState.value.destPaymentMethod?.accountName.orEmpty()
                                    ),
                                    Pair(
                                        first = ctx.getString(R.string.commission),
                                        second = "${
                                            Utils.removeTailZeros(
                                                uiState.value.resultCommission?.commissionValue.toString()
                                            )
                                        }${uiState.value.resultCommission?.commType}"
                                    ),
                                    Pair(
                                        first = ctx.getString(R.string.payment_method),
                                        second = uiState.value.selectedPaymentMethod?.maskedNumber.orEmpty()
                                    ),
                                    Pair(
                                        first = ctx.getString(R.string.deposits_confirm_payment_total_for_withdrawal),
                                        second = Utils.currencyFormatter(
                                            ctx,
                                            uiState.value.resultCommission?.totalAmount.toString(),
                                            Currency.UZS.code
                                        )
                                    )
                                )
                            ),
                            commissionPosition = 2
                        )
                    )
                )
            }
        }
    )

}
