/*
 * Draws a full-width banner with a QR icon beside two text lines: a note that the limit is not
 * enough, and an installments line that shows the current limit amount. The amount is read from
 * state.value.limit during composition. context is only passed on to Utils.diramToSomoni to format
 * that amount.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InvoiceListLimitContent(
        state: State<InvoiceListState>,
        context: Context,
) {
    // background comes before padding in the modifier chain, so the note color also fills the 16dp
    // padded area. Alignment.Top keeps the icon level with the first text line.
    Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AlifTheme.colors.note)
                    .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        Icon(
                painter = painterResource(id = R.drawable.alif_qr_code),
                contentDescription = "QR_CODE",
                tint = AlifTheme.colors.notification
        )
        // Each Text has its own 16dp start padding, which is the only gap between the text and the
        // icon.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                    text = stringResource(id = R.string.nasia_your_limit_is_not_enough),
                    modifier = Modifier.padding(start = 16.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body1
            )

            // If limit or currentAmount is null, the elvis branch formats "0" instead, so the
            // second line always gets an amount. Otherwise currentAmount is turned into a string
            // and passed as diram, with Currency.UZS.name as the third argument.
            val amount = state.value.limit?.currentAmount?.let {
                Utils.diramToSomoni(
                        context = context, diram = state.value.limit?.currentAmount.toString(), Currency.UZS.name
                )
            }
                    ?: Utils.diramToSomoni(
                            context = context, diram = "0", Currency.UZS.name
                    )

            Text(
                    text = stringResource(id = R.string.nasia_buy_goods_in_installments_for, amount),
                    modifier = Modifier.padding(start = 16.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
            )
        }
    }
}
