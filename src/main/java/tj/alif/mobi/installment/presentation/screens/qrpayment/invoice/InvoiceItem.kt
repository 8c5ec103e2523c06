/*
 * Renders one invoice line as a rounded card, with a numbered product name on the left and a
 * right-aligned column holding the formatted price and the quantity. The caller passes a
 * zero-based position, and the card shows it one-based.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InvoiceProductItem(
    invoice: InvoiceQRPaymentItem,
    position: Int
) {
    // The context is read from the composition because the price formatter called below takes it
    // as an argument.
    val context = LocalContext.current
    // Padding comes before clip and background, so the 16 by 12 dp margin stays outside the
    // surface-coloured card, and the card's 8 dp rounded corners are clipped inside that margin.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(
                color = AlifTheme.colors.surface500
            )
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f), the name takes all width left after the price column is measured,
            // so a long name wraps instead of pushing the price aside. Position 0 is shown as "1.
            // name".
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "${position + 1}. ${invoice.name}",
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The price is converted to a string and passed with the UZS currency name.
                // align(End) right-aligns this text even though the column aligns to Start, and
                // maxLines = 1 keeps it on a single line.
                Text(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .align(Alignment.End),
                    text = Utils.diramToSomoni(context,invoice.price.toString(), Currency.UZS.name),
                    maxLines = 1,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle3
                )
                // invoice.amount fills the format argument of the nasia_pcs string resource.
                Text(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .align(Alignment.End),
                    text = stringResource(id = R.string.nasia_pcs, invoice.amount),
                    maxLines = 1,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle3
                )
            }
        }
    }
}
