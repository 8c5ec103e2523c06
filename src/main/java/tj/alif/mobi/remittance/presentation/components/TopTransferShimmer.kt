/*
 * Draws a loading placeholder shaped like a transfer tile: a round 48dp spot above two text-length
 * bars. Each shape is a ShimmerEffectItem clipped to its own outline.
 */
package tj.alif.mobi.remittance.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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

@Composable
fun TopTransferShimmer() {
    // The end padding sits outside the clip and the width, which leaves a 4dp gap before the next
    // tile. The 84dp width includes the inner 4dp padding, so content gets 84 − 4 − 4 = 76dp, the
    // width of the first bar.
    Column(
        modifier = Modifier
            .padding(end = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .width(84.dp)
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerEffectItem(modifier = Modifier
            .clip(CircleShape)
            .size(48.dp))
        Spacer(modifier = Modifier.height(8.dp))
        ShimmerEffectItem(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .width(76.dp)
                .height(19.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The second bar is shorter, at 50dp, and the column's horizontal alignment centres it
        // under the 76dp bar.
        ShimmerEffectItem(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .width(50.dp)
                .height(19.dp)
        )
    }
}
