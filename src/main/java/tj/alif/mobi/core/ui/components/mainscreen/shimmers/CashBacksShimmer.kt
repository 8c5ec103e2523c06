/*
 * Shows a 200 by 120 dp RECTANGLE shimmer with 16 dp corners as a loading placeholder for a
 * cashback tile.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType

@Composable
fun CashBacksShimmer() {
    // This tile is 16 dp wider than CardsShimmer at the same height, and its height argument 120
    // repeats the modifier's 120.dp.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .width(200.dp)
            .height(120.dp),
        height = 120,
        shape = RoundedCornerShape(16.dp)
    )
}
