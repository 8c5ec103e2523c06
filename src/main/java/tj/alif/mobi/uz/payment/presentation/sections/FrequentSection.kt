/*
 * Shows a horizontally scrolling row of tappable chips for frequently used values, or one shimmer
 * placeholder while loading; when not loading and the list is empty, nothing is drawn. Each chip
 * hands its raw string to onItemSelect. The chip label shows the string unchanged when type is
 * "account", and otherwise shows it as an amount with the currency name appended.
 */
package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

@Composable
fun FrequentSection(loading: Boolean, items: List<String>, type: String, onItemSelect: (String) -> Unit) {
    if (loading) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // A single fixed-size placeholder stands for the whole row, whatever the number of
            // items that will arrive.
            ShimmerEffectItem(
                modifier =
                    Modifier
                        .width(180.dp)
                        .height(26.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(AlifTheme.colors.search)
            )
            Spacer(Modifier.width(12.dp))
        }
    } else {
        if (items.isNotEmpty()) {
            // Padding comes after horizontalScroll, so the 16dp inset sits inside the scrolled
            // content and moves with the chips instead of clipping them at the edges.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Chips follow list order, and duplicate strings each get their own chip.
                items.forEach {
                    Box(
                        modifier =
                            Modifier
                                .wrapContentWidth()
                                .height(32.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(AlifTheme.colors.primary400)
                                .clickable {
                                    // The callback gets the unformatted string, not the label
                                    // text, so the caller sees the same value that was passed in.
                                    onItemSelect(it)
                                },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text =
                                if (type == "account") it
                                else it.toDouble().toString().toCurrencyFormat() + " " + stringResource(R.string.currency_uzs) ,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body3,
                            modifier = Modifier.padding(horizontal = 12.dp)
                        )
                    }
                    // The spacer follows every chip, including the last, so an 8dp gap ends the
                    // scrollable content.
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    }
}
