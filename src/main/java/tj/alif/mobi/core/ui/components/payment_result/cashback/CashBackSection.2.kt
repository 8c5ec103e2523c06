/*
 * Draws the cashback offer on the payment result screen. CashBackSection shows an arrow-style
 * button with a gift image and the take-cashback label, but only for a first transaction.
 * CashBackButton shows the same label in a plain outlined button. Each passes its click straight
 * to the caller's lambda and holds no state of its own.
 */
package tj.alif.mobi.core.ui.components.payment_result.cashback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun CashBackSection(modifier: Modifier = Modifier, isFirstTransaction: Boolean, getCashBack: () -> Unit) {
    // When isFirstTransaction is false, nothing is emitted, so the section takes up no space in
    // the layout.
    if (isFirstTransaction)
        // The 16 dp horizontal padding comes first, and the caller's modifier is chained after it
        // with then, so it adds to the padding rather than replacing it.
        RightArrowButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .then(modifier),
            text = stringResource(R.string.payment_take_cashback),
            icon = R.drawable.ic_chevron_right_8.drawableIcon(),
            image = {
                Image(
                    modifier = Modifier.width(28.dp),
                    painter = painterResource(id = R.drawable.ic_gift_5),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth
                )
            },
            textModifier = Modifier.padding(horizontal = 8.dp),
            onClick = getCashBack
        )
}

// Outlined button with the take-cashback label
@Composable
internal fun CashBackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is used unchanged, with no padding added, unlike CashBackSection.
    OutlinedButton(modifier = modifier, onClick = onClick) {
        Text(
            text = stringResource(R.string.payment_take_cashback),
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.body3Medium
        )
    }
}
