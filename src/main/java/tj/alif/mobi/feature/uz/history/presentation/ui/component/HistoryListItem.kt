/*
 * Renders one transaction-history row from a HistoryDto: an icon with description and time on the
 * left, and a signed, colored amount with its currency on the right. Tapping anywhere in the row
 * hands the same HistoryDto to onSelectItem. The icon tint lives in local state that a keyed
 * effect fills for subway payments and clears for everything else.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto

@Composable
fun ListHistory(historyDto: HistoryDto, onSelectItem: (HistoryDto) -> Unit) {
    // Starts empty, so the first frame draws the icon untinted until the effect below runs after
    // composition.
    var hexColor by remember { mutableStateOf("") }
    // Subway payments tint the icon with the color sent in the extra info
    LaunchedEffect(historyDto.extraInfo?.attoPayment, historyDto.extraInfo?.color) {
        // The tint is reset to empty in the else branch, so a non-subway payment never keeps the
        // tint from an earlier subway one. The effect reruns whenever the payment kind or color
        // key changes.
        hexColor = if (historyDto.extraInfo?.attoPayment == "subway" && historyDto.extraInfo?.color.isNotNullOrEmpty()) {
            historyDto.extraInfo?.color ?: "#2AAD5F"
        } else ""
    }
    // Applying clickable before padding makes the padded area part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onSelectItem(historyDto) })
            .background(AlifTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes this side take all leftover width, so the amount column keeps only the
        // width it needs at the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // externalImg wins only when it is non-null and non-empty; otherwise img is used. When
            // externalImg is empty and img is null, the url becomes "".
            ImageLoader(
                url = (if (historyDto.externalImg.isNotNullOrEmpty()) historyDto.externalImg else historyDto.img) ?: "",
                defaultIcon = historyDto.defaultImg,
                iconColor = hexColor
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = historyDto.description,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                Text(
                    text = historyDto.time,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = AlifTheme.colors.basic300,
                    lineHeight = 8.29.em,
                    style = AlifTheme.typography.body3,
                )
            }


        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.End
        ) {
            // Only the exact type "income" gets a plus sign; any other or missing type gets a
            // minus. For example, income with formattedAmount "150.00" yields "+150.00 ".
            val amount =
                if (historyDto.transactionType == "income") "+${historyDto.formattedAmount} " else "-${historyDto.formattedAmount} "
            // Income is always primary-colored whatever its status. For other types, failed or
            // canceled shows the error color, pending shows the shop color, and any other status
            // shows basic500.
            val color = if (historyDto.transactionType == "income") {
                AlifTheme.colors.primary500
            } else {
                if (historyDto.status == "failed" || historyDto.status == "canceled") {
                    AlifTheme.colors.error
                } else if (historyDto.status == "pending") {
                    AlifTheme.colors.shop
                } else {
                    AlifTheme.colors.basic500
                }
            }
            // amountCurrencyLabel is resolved as a string resource id and appended after a further
            // space.
            Text(
                text = "$amount ${stringResource(historyDto.amountCurrencyLabel)}",
                color = color,
                textAlign = TextAlign.End,
                style = AlifTheme.typography.body1
            )




        }
    }
}
