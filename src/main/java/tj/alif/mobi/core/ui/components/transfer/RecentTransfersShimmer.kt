/*
 * Draws a loading placeholder for one recent-transfer row: a 48dp circle followed by two stacked
 * rounded bars, laid out in a full-width Row on the theme background. Each placeholder is a
 * ShimmerEffectItem whose shape and fill come from its modifier chain, and clip is applied before
 * background so the fill stays inside the shape.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RecentTransferShimmer() {
    // Padding comes after fillMaxWidth, so the row still spans the full width and the 16dp
    // horizontal inset only moves the content inward.
    Row(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShimmerEffectItem(
            modifier = Modifier
                .clip(CircleShape)
                .background(AlifTheme.colors.surface400)
                .size(48.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the column the width that is left after the 48dp circle and the 12dp
        // spacer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerEffectItem(
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(AlifTheme.colors.surface400)
                    .width(180.dp)
                    .height(22.dp)
            )

            // The 4dp gap between the two 22dp bars makes the column 22 + 4 + 22 = 48dp tall, the
            // same height as the circle.
            Spacer(modifier = Modifier.height(4.dp))

            ShimmerEffectItem(
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(AlifTheme.colors.surface400)
                    .width(220.dp)
                    .height(22.dp)
            )
        }
    }
}
