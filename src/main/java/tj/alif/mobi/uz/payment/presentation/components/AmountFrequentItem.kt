/*
 * Renders one tappable amount chip: the raw amount string is formatted, joined with the
 * currency_uzs string resource and drawn as padded text on a rounded primary-coloured background,
 * and each tap fires the caller's onClick with no arguments.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun AmountFrequentItem(
    amount: String,
    onClick: () -> Unit
) {
    // The shape is clipped before the background and click are applied, so both the fill and the
    // click ripple follow the 20dp rounded corners; moving clip after them would give a square
    // background.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AlifTheme.colors.primary400)
            .wrapContentSize()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The label is amount.toCurrencyFormat(), then one space, then the currency resource; the
        // padding sits inside the wrapped size, so it also enlarges the clickable chip.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            text = amount.toCurrencyFormat() + " " + stringResource(R.string.currency_uzs),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
}
