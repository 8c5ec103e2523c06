/*
 * Draws the body of a bottom sheet for a transfer limit: a handle bar, the remaining limit under a
 * label, a progress track, and a row with the spent and total amounts. All amounts arrive as
 * ready-made strings and are shown unchanged. Only progress affects layout, by setting the width
 * of the filled part of the track.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * progress is the share of the track to fill and is expected between 0 and 1, while the three
 * string parameters are only displayed.
 */
@Composable
fun LimitBottomSheetContent(
    leftLimit: String,
    progress: Float,
    spentLimit: String,
    fullLimit: String
) {
    // The background is set before the horizontal padding, so the surface colour also covers the
    // 16dp side gutters. imePadding lifts the content above the soft keyboard when the keyboard is
    // open.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(12.dp))

        // This 36 by 5dp rounded bar only marks the sheet's handle. Nothing here handles dragging.
        Box(
            Modifier
                .width(36.dp)
                .height(5.dp)
                .background(color = AlifTheme.colors.surface300, shape = CircleShape)
        )
        Spacer(Modifier.height(20.dp))

        Text(
            text = stringResource(id = R.string.transfer_uz_current_transfer_limit),
            modifier = Modifier
                .fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body1
        )
        Spacer(Modifier.height(4.dp))
        // leftLimit gets the largest text style so the remaining amount stands out under its
        // label.
        Text(
            text = leftLimit,
            modifier = Modifier
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
        Spacer(Modifier.height(16.dp))
        // Progress track with the filled part sized by the spent share
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .fillMaxWidth()
                .height(8.dp)
                .background(AlifTheme.colors.surface300),
            contentAlignment = Alignment.TopStart
        ) {
            // The filled part is clipped to its own rounded shape, so its right end stays rounded
            // at any width. fillMaxWidth(progress) sizes it against the track; for example, 0.4 on
            // a 320dp track gives 128dp. fillMaxHeight makes it take the track's 8dp height.
            Box(
                Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .background(AlifTheme.colors.primary500)
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns have weight 1f, so each gets half the row. A long amount then wraps
            // inside its half instead of pushing the other column aside.
            Column(
                Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.transfer_uz_amount_spent),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = spentLimit,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
            }
            // End alignment keeps the total amount flush with the right edge, mirroring the spent
            // column on the left.
            Column(
                Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = stringResource(R.string.transfer_uz_total_limit),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = fullLimit,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
            }
        }
        // The trailing spacer keeps the last line of amounts away from the sheet's bottom edge.
        Spacer(Modifier.height(16.dp))
    }
}
