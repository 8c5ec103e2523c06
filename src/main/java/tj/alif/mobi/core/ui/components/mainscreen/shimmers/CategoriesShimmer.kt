/*
 * Shows a 104 by 128 dp RECTANGLE shimmer with 16 dp corners as a loading placeholder for one
 * category tile.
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
fun CategoriesShimmer() {
    // The integer height 128 duplicates the modifier's 128.dp, so both need updating when the tile
    // height changes.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .width(104.dp)
            .height(128.dp),
        height = 128,
        shape = RoundedCornerShape(16.dp)
    )
}
