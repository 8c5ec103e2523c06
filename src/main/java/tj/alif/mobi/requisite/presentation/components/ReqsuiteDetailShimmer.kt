/*
 * Draws a loading placeholder of two stacked shimmer bars, 150 dp and 320 dp wide, left-aligned,
 * with a gap between them and empty space below.
 */
package tj.alif.mobi.requisite.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RequisiteDetailShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clip precedes background so the surface300 fill is cut to the shape. The 14 dp corners
        // exceed half the 20 dp height and are clamped, so the bar ends look fully round.
        ShimmerEffectItem(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(AlifTheme.colors.surface300)
                .width(150.dp)
                .height(20.dp)
        )

        Spacer(modifier = Modifier.height(4.dp))
        ShimmerEffectItem(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(AlifTheme.colors.surface300)
                .width(320.dp)
                .height(20.dp)
        )
        // This trailing spacer makes the column 20 + 4 + 20 + 16 = 60 dp tall, so stacked
        // placeholders stay apart.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
