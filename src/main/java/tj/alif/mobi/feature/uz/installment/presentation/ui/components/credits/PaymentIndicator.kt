/*
 * Draws an installment progress bar as a row of equal-width segments, one per month, with paid
 * months in the primary color and the rest in the surface color. The first segment rounds its
 * start and the last rounds its end, so together they form a pill.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PaymentIndicator(
    totalMonthCount: Int,
    paidMonthCount: Int,
    height: Dp = 6.dp,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With totalMonthCount of zero or less, repeat runs no times and the row stays empty.
        repeat(totalMonthCount) { index ->
            val shape = when {
                index == 0 -> RoundedCornerShape(
                    topStartPercent = 50,
                    bottomStartPercent = 50
                )

                // This is checked after index 0, so a one-segment bar would get only start
                // rounding here; the clip below swaps in CircleShape for that case.
                index == totalMonthCount - 1 -> RoundedCornerShape(
                    topEndPercent = 50,
                    bottomEndPercent = 50
                )

                else -> RoundedCornerShape(topEndPercent = 0, bottomEndPercent = 0)
            }

            val color = when {
                // A single-month plan always shows the unpaid color, even when paidMonthCount is
                // 1. Example: total 4 and paid 2 color indices 0 and 1 primary, and 2 and 3
                // surface.
                index < paidMonthCount && totalMonthCount != 1 -> AlifTheme.colors.primary500
                else -> AlifTheme.colors.surface300
            }


            Box(
                modifier = Modifier
                    .height(height)
                    .weight(1f)
                    .clip(if (totalMonthCount == 1) CircleShape else shape)
                    .background(color)
            )
        }
    }
}
