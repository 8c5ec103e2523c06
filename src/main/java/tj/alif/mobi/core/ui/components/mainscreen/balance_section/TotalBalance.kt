/*
 * Draws a balance header with a label, the amount with its currency, and a round arrow button. The
 * composable keeps no state of its own except a remembered interaction source. It only reads
 * totalBalance, isBalanceInvisible and isLoading and reports taps through two callbacks. Hiding or
 * showing the amount therefore works only if the caller flips isBalanceInvisible in response to
 * onBalanceClick.
 */
package tj.alif.mobi.core.ui.components.mainscreen.balance_section

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.BalanceShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * onBalanceClick receives the flag as it was at tap time, so tapping the masked text passes true
 * and the caller should then show the amount.
 */
@Composable
fun TotalBalance(
    totalBalance: String,
    isBalanceInvisible: Boolean,
    isLoading: Boolean,
    currency: String = Currency.UZS.name,
    background: Color = AlifTheme.colors.basic500,
    onClick: () -> Unit,
    onBalanceClick: (isBalanceInvisible: Boolean) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.total_balance),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            maxLines = 1,
            style = AlifTheme.typography.body3
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the amount all the width left after the 32dp arrow, which pushes
            // the arrow to the row's end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The shimmer needs both conditions. A non-empty balance stays visible during a
                // reload, and an empty balance that is not loading renders as empty text.
                if (isLoading && totalBalance.isEmpty())
                    BalanceShimmer()
                else {
                    // remember keeps one interaction source across recompositions. Together with
                    // indication = null, the tap shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    // When hidden, a fixed mask replaces the amount so its length is not shown.
                    // Otherwise the text goes through Utils.removeDiram with an empty second
                    // argument.
                    Text(
                        text = if (isBalanceInvisible) "*** ***" else Utils.removeDiram(totalBalance, ""),
                        modifier = Modifier
                            .padding(bottom = 1.dp)
                            .clickable(
                              interactionSource = interactionSource,
                              indication = null,
                              onClick = { onBalanceClick(isBalanceInvisible) }
                            )
                            .setTag(tag = "Balance"),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.display2Medium
                    )
                    // The currency label is dropped while the amount is hidden, so the mask stands
                    // alone.
                    if (isBalanceInvisible.not())
                        // Only the UZS enum name maps to a localized string; any other code, such
                        // as "USD", is shown as passed.
                        Text(
                            text = if (currency == Currency.UZS.name) stringResource(R.string.currency_uzs) else currency,
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = AlifTheme.colors.basic300,
                            maxLines = 1,
                            style = AlifTheme.typography.display4
                        )
                }
            }

            // clip comes before clickable so the ripple stays inside the circle, since 50 percent
            // corners on a 32dp square make a circle. The inner 4dp padding leaves a 24dp area for
            // the icon.
            Image(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable(onClick = onClick)
                    .size(32.dp)
                    .padding(4.dp)
                    .setTag(tag = "TotalBalance"),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )

        }

    }

}
