/*
 * Shows a payment confirmation sheet built on the shared confirm-card content, and passes the
 * user's confirmation back to the previous destination as a true result.
 */
package tj.alif.mobi.showqr.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.bottom_sheets.ConfirmModalCardContent
import tj.alif.mobi.showqr.R

@Composable
fun PayConfirmBottomSheet(
    args: ConfirmModalCardData,
    amount: String,
    navigator: ResultBackNavigator<Boolean>,
    cashback: String,
    limit: String
) {
    val context = LocalContext.current
    // The context is needed here only because the currency formatter takes it. The amount string
    // is always formatted with the UZS currency code. Only the confirm click sends a result back
    // through the navigator.
    ConfirmModalCardContent(
        amountTitle = stringResource(R.string.payment_confirmation_title),
        amount = Utils.currencyFormatter(context, amount, Currency.UZS.code),
        items = args,
        buttonText = stringResource(R.string.profile_email_confirm),
        cashback = cashback,
        limit = limit,
        radiusButton = 16.dp,
        onConfirmClick = { navigator.navigateBack(result = true) }
    )
}
