/*
 * Draws one loading placeholder row for a transfer category entry: a circular shimmer block beside
 * two rounded shimmer bars, followed by an 8dp gap. Every block is a shared ShimmerEffectItem
 * filled with the theme's surface400 color, laid over the theme background.
 */
package tj.alif.mobi.transfercategory.presentation.components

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TransferCategoryShimmer() {
    // The row fills the width inside 16dp side padding, and holds the circle, a 12dp gap and the
    // text column in that order.
    Row(
        modifier = Modifier
            .background(color = AlifTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background in the chain so the fill is cut to a circle; swapping them
        // would paint a square.
        ShimmerEffectItem(
            modifier = Modifier
                .clip(CircleShape)
                .background(color = AlifTheme.colors.surface400)
                .size(56.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Weight 1f gives the column all the width left after the 56dp circle and the 12dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center, // Центрируем по вертикали
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerEffectItem(
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(color = AlifTheme.colors.surface400)
                    .width(180.dp)
                    .height(18.dp)
            )
            // The two bars and this gap total 18 + 6 + 16 = 40dp, shorter than the 56dp circle, so
            // the row's vertical centering places them around the circle's middle.
            Spacer(modifier = Modifier.height(6.dp))
            ShimmerEffectItem(
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(color = AlifTheme.colors.surface400)
                    .width(220.dp)
                    .height(16.dp)
            )
        }
    }
    // Emitted after the Row rather than inside it, so where this 8dp gap lands is decided by the
    // caller's layout.
    Spacer(modifier = Modifier.height(8.dp))
}
