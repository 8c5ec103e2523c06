/*
 * Draws a placeholder row shaped like a merchant entry while data loads: a round shimmer block
 * takes the place of an image and two shimmer bars of different widths take the place of lines of
 * text. Every block uses the theme's search color. The composable takes no parameters and keeps no
 * state, so it only fixes sizes and spacing.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MerchantLoading() {
    // The row is fixed at 72dp and centers its children vertically. spacedBy adds 16dp after the
    // leading 4dp spacer too, so the circle starts 20dp from the start edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        ShimmerEffectItem(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(50))
                .background(AlifTheme.colors.search)
        )
        // As the only weighted child, the column takes all the width left after the spacer, circle
        // and gaps. The 320dp bar below is then coerced to that width on narrower screens.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .height(60.dp)
                .padding(top = 10.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerEffectItem(
                modifier = Modifier
                    .width(320.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AlifTheme.colors.search)
            )
            // With the 10dp top padding, the bars and this gap fill 10 + 12 + 12 + 12 = 46dp of
            // the column's 60dp.
            Spacer(modifier = Modifier.height(12.dp))
            ShimmerEffectItem(
                modifier = Modifier
                    .width(160.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AlifTheme.colors.search)
            )
        }
    }
}
