/*
 * Draws a table header row of three text labels, with a currency label on the left half and buy
 * and sell labels sharing the right half, all in the same muted color and body3 style.
 */
package tj.alif.currency_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun CurrencyHeader() {

    // SpaceBetween has no visible effect here, because both children take weight(1f) and so use up
    // all of the row's width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) on both boxes splits the width equally. On a 360dp-wide row, for example,
        // each box gets 180dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = stringResource(R.string.currency),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The two weighted children divide the right half equally, so each takes a quarter of
            // the full width (90dp of 360dp).
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Arrangement.End pushes the buy label to the right edge of its quarter.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.currency_buy),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3,
                    )
                }

                // The sell column is laid out like the buy column. Its width is fixed by weight,
                // so a longer label wraps instead of widening the column.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.currency_sell),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3,
                    )
                }
            }
        }
    }
}
