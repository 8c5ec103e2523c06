/*
 * Shows a 100 by 22 dp RECTANGLE shimmer with 8 dp corners as a loading placeholder for one
 * balance item.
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
fun BalanceShowItemShimmer() {
    // The integer height 22 repeats the modifier's 22.dp, so a size change means editing both
    // values.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .width(100.dp)
            .height(22.dp),
        height = 22,
        shape = RoundedCornerShape(8.dp)
    )
}
