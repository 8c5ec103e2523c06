/*
 * Draws one tappable card row: an icon, a headline, a subtitle built from the masked number and
 * name, and trailing selection marks. The headline is either the balance with currency, the raw
 * balance, or a fixed string, chosen from gate and withOutCurrency. Taps go to onCardSelected. In
 * multiple mode a disabled row is dimmed and cannot be tapped, and a check icon shows the
 * selection state.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MultipleCardsItem(
    balance: String = "",
    name: String = "",
    indexOf: String = "",
    gate: String = "",
    enabled: Boolean = true,
    isMultiple: Boolean = true,
    selected: Boolean = false,
    withOutCurrency: Boolean = false,
    maskedNumberColor: Color = AlifTheme.colors.basic300,
    maskedNumber: String ="",
    cardIcon: Int,
    onCardSelected: () -> Unit
) {
    // The first branch runs only when the gate is not UNISOFT and currency is wanted, passing the
    // balance and the UZS currency string to Utils.removeDiram. If withOutCurrency is true, the
    // raw balance is shown whatever the gate. A UNISOFT gate with currency wanted shows the
    // remittance_russian_banks string instead of any balance. All three branches use the basic500
    // color.
    val balanceWithCurrency = if (gate != Gate.UNISOFT.type && !withOutCurrency){
        Utils.removeDiram(balance = balance, currency = stringResource(id = R.string.currency_uzs)) to AlifTheme.colors.basic500
    } else if(withOutCurrency) {
        balance to AlifTheme.colors.basic500
    } else {
        stringResource(id = R.string.remittance_russian_banks) to AlifTheme.colors.basic500
    }
    // The part after the first "***" is kept. For example, "8600***1234" with name "Main" gives
    // "1234" when withOutCurrency is true, and "1234 • Main" otherwise. Without "***" the name
    // alone is shown.
    val formattedName = if (withOutCurrency && maskedNumber.isNotEmpty() && maskedNumber.contains("***")) { maskedNumber.substringAfter("***")} else
        if (maskedNumber.isNotEmpty() && maskedNumber.contains("***")){ "${maskedNumber.substringAfter("***")} • $name"
    } else name
    // The row is dimmed to half opacity only when it is in multiple mode and disabled.
    Box(
        modifier = Modifier
            .alpha(if (isMultiple && !enabled) 0.5f else 1f),
        contentAlignment = Alignment.TopStart
    ) {
        // In single mode (isMultiple false) the row stays clickable even when enabled is false.
        // Because clickable comes before padding, the padding is part of the touch area. The
        // background is applied after padding, so it fills only the inner content.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled || !isMultiple,
                role = Role.Image
            ) {
                onCardSelected()
            }
            .padding(16.dp)
            .background(AlifTheme.colors.surface500),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = cardIcon),
                contentDescription = "cardIcon",
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.FillBounds
            )

            Spacer(modifier = Modifier.width(12.dp))


            // weight(1f) lets the text column take all leftover width, which pushes the index
            // label and check icon to the right edge.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = balanceWithCurrency.first,
                    modifier = Modifier.fillMaxWidth(),
                    color = balanceWithCurrency.second,
                    style = AlifTheme.typography.subtitle2,
                )
                Text(
                    text = formattedName,
                    color = maskedNumberColor,
                    style = AlifTheme.typography.body3,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))

            // indexOf appears only on a selected row.
            if (selected) {
                Text(
                    text = indexOf,
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.subtitle1
                )
            }

            // Only multiple mode shows the check indicator, switching between the checked and
            // unselected drawables based on selected.
            if (isMultiple) {
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(
                        id = if (selected) R.drawable.ic_checked_circle else R.drawable.ic_multiple_unselect
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
