/*
 * Compose skeleton placeholders for search while content loads: a single rounded banner-sized
 * block, and a provider-row skeleton with a circular avatar beside two text bars. Every piece is a
 * ShimmerEffectItem filled with the theme's surface300 color and clipped before that fill, so the
 * color follows the rounded shape.
 */
package tj.alif.mobi.search.presentation.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
fun BannerLoading() {

    // Fixed 104 by 136 dp block; it does not stretch to its parent.
    ShimmerEffectItem(
        modifier = Modifier
            .width(104.dp)
            .height(136.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = AlifTheme.colors.surface300)
    )
}

@Composable
fun ProviderSearchLoading() {
    // The row height is fixed at 70 dp, and its children are centered vertically within it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier
                .width(16.dp)
        )
        ShimmerEffectItem(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(50))
                .background(color = AlifTheme.colors.surface300)
        )

        Spacer(
            modifier = Modifier
                .width(10.dp)
        )
        // The column takes the width left after 16 + 52 + 10 = 78 dp, and the row's full 70 dp
        // height, so Center can place the bars.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before fillMaxWidth, so this bar ends 16 dp short of the column edge.
            ShimmerEffectItem(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .fillMaxWidth()
                    .height(14.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = AlifTheme.colors.surface300)
            )
            // The bars stack to 14 + 16 + 14 = 44 dp, which leaves 13 dp above and below inside
            // the 70 dp row.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )

            // Padding after fillMaxWidth insets the clipped, colored area, so this bar stops 60 dp
            // short and draws shorter than the first.
            ShimmerEffectItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 60.dp)
                    .height(14.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = AlifTheme.colors.surface300)
            )
        }

    }
}
