/*
 * Renders one auto-payment as a tappable card, with an icon on the left and a column beside it
 * holding the payment name above the destination account. A tap anywhere on the card calls
 * itemClicked with the same AutoPaymentUiData the card was drawn from, so the caller decides what
 * the tap does.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.autopayment_favorites.AutopaymentItemIcon
import tj.alif.mobi.core.ui.components.backgrounds.Background
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData

/**
 * Stateless: everything shown comes from data, and the default itemClicked ignores taps, so a card
 * built without a handler still draws but does nothing when pressed.
 */
@Composable
fun TopAutopaymentItem(
    modifier: Modifier = Modifier,
    data: AutoPaymentUiData,
    itemClicked: (AutoPaymentUiData) -> Unit = { _ -> },
) {
    // clickable is set on the outer Background, so the whole card responds to a tap, including the
    // padding added inside the Row.
    Background(
        modifier = Modifier
            .wrapContentSize()
            .clickable { itemClicked(data) },
        color = AlifTheme.colors.surface500,
        borderRadius = 16,
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // иконка автоплатежа
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The caller's modifier is applied here, to the icon only, while the card, row and
                // texts each start from a fresh Modifier.
                AutopaymentItemIcon(modifier = modifier, img = data.icon)
            }

            // spacing между иконкой и текстовой колонкой
            Spacer(modifier = Modifier.width(12.dp))

            // Every layer wraps its content, so the card's width follows the longer of the two
            // texts.
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Payment name
                Text(
                    text = data.paymentName,
                    modifier = Modifier,
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.subtitle1,
                )

                // Keeps a fixed 4 dp gap between the name line and the account line.
                Spacer(modifier = Modifier.height(4.dp))

                // Destination account
                Text(
                    text = data.destAccount,
                    modifier = Modifier,
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3,
                )
            }
        }
    }
}
