/*
 * Draws a placeholder row of ShimmerEffectItem blocks in the theme's search color: a 56dp circle
 * followed by a column holding two pill-shaped bars. The row is 56dp of content plus 4dp of
 * padding above and below, so it takes 64dp in total.
 */
package tj.alif.mobi.myhome.presentation.component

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
fun LoadingProviderItem() {
    // The padding comes before height, so the 56dp height applies inside the 4dp vertical padding.
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        ShimmerEffectItem(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(50))
                .background(
                    color = AlifTheme.colors.search
                )
        )
        Spacer(modifier = Modifier.width(10.dp))
        // This is the row's only weighted child, so weight(0.7f) gives it all of the remaining
        // width whatever the factor is.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .height(56.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // On a 12dp-tall bar, RoundedCornerShape(50) gives a 6dp corner radius, which makes
            // both ends fully round.
            ShimmerEffectItem(
                modifier = Modifier
                    .width(250.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(50))
                    .background(color = AlifTheme.colors.search)
            )
            // The bars and the gap add up to 12 + 6 + 12 = 30dp, so centering them in the 56dp
            // column leaves 13dp above and below.
            Spacer(modifier = Modifier.height(6.dp))
            ShimmerEffectItem(
                modifier = Modifier
                    .width(140.dp)
                    .height(12.dp)
                    .clip(RoundedCornerShape(50))
                    .background(color = AlifTheme.colors.search)
            )
        }
    }
}
