/*
 * Shows a 184 by 120 dp RECTANGLE shimmer with 16 dp corners as a loading placeholder for one
 * card.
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
fun CardsShimmer() {
    // The integer height 120 must match the modifier's 120.dp; change the two together when
    // resizing the card.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .width(184.dp)
            .height(120.dp),
        height = 120,
        shape = RoundedCornerShape(16.dp)
    )
}
