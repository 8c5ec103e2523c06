/*
 * Draws a single loading block instead of separate offer tiles, inset 16 dp from each side of the
 * screen.
 */
package tj.alif.mobi.core.ui.components.alifshop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType

/** The placeholder of a row of shop offers (ShopOffersItem tiles) while they load. */
@Composable
fun ShopOffersShimmer() {
    // Both the modifier and the height argument carry 240, so the block's size in dp and the
    // number handed to ShimmerAnimation agree.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(240.dp),
        height = 240,
        shape = RoundedCornerShape(16.dp)
    )
}
