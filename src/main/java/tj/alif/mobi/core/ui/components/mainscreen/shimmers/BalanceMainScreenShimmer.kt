/*
 * Draws a fixed 100 by 18 dp rounded placeholder bar for the main-screen balance by passing a
 * clipped, surface300-tinted modifier to ShimmerEffectItem.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun BalanceMainScreenShimmer() {
    // Clip is applied before background, so the fill is cut to the 16 dp corners; if the two were
    // swapped, the colour would paint square corners.
    ShimmerEffectItem(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface300)
            .width(100.dp)
            .height(18.dp)
    )
}
