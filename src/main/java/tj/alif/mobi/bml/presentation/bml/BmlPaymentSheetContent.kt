/*
 * Fills the payment confirmation bottom sheet from the current MainState: the amount, the payee's
 * legal name, the chosen card with its balance, and the total. Every money value is formatted as
 * UZS through Utils.currencyFormatter. Confirming dispatches CloseIntent and then Pay on the view
 * model, in that order.
 */
package tj.alif.mobi.bml.presentation.bml

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.bml.R
import tj.alif.mobi.bml.presentation.action.MainIntent
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.bottom_sheets.ConfirmModalCardContent

@Composable
fun ColumnScope.BmlPaymentSheetContent(
    context: Context,
    uiState: MainState,
    viewModel: MainViewModel
) {
    // The heading amount, the amount row and the total row all format the same uiState.amount, so
    // all three always match. A missing payload shows an empty payee name. A missing selected card
    // passes an empty balance string to the formatter.
    ConfirmModalCardContent(
        amountTitle = stringResource(R.string.payment_confirmation_title),
        amount = Utils.currencyFormatter(context, uiState.amount, Currency.UZS.code),
        items =
            ConfirmModalCardData(
                list =
                    listOf(
                        stringResource(R.string.home_payment) to
                            (uiState.noBillingPayload?.legalName ?: ""),
                        stringResource(R.string.amount_title) to
                            Utils.currencyFormatter(context, uiState.amount, Currency.UZS.code),
                        stringResource(R.string.payment_payer) to
                            "${uiState.selectedMethod?.cardName} (${Utils.currencyFormatter(context, uiState.selectedMethod?.balance ?: "", Currency.UZS.code)})",
                        stringResource(R.string.total) to
                            Utils.currencyFormatter(context, uiState.amount, Currency.UZS.code),
                    )
            ),
        buttonText = stringResource(R.string.profile_email_confirm),
        radiusButton = 16.dp,
        onConfirmClick = {
            viewModel.eventDispatcher(MainIntent.CloseIntent)
            viewModel.eventDispatcher(MainIntent.Pay)
        },
    )
}
