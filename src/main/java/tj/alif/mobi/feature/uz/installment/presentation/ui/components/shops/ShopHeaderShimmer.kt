/*
 * Draws the loading placeholder for the shop header as a full-width row of three equal-width
 * shimmer blocks, each 42dp tall with 20dp rounded corners on a light gray fill. ShopHeaderShimmer
 * sets the layout and sizes, and ShopHeaderShimmerItem adds the shape and color to the modifier it
 * is given.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem

@Composable
fun ShopHeaderShimmer() {
    val shopHeaderHeight = 42.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) shares the row width equally, so a 360dp row is 328dp after padding, 316dp
        // after two 6dp gaps, about 105.3dp per block.
        repeat(3) {
            ShopHeaderShimmerItem(
                modifier = Modifier
                    .weight(1f)
                    .height(shopHeaderHeight),
            )
        }
    }
}

@Composable
fun ShopHeaderShimmerItem(
    modifier: Modifier = Modifier,
) {
    val clip = RoundedCornerShape(20.dp)
    // clip comes before background so the gray fill follows the rounded shape.
    ShimmerEffectItem(
        modifier = modifier
            .clip(clip)
            .background(Color.LightGray),
    )
}
