/*
 * Draws one placeholder row for the history list while data loads: a round avatar shape on the
 * left and two text-line bars stacked to its right. Each grey shape is a ShimmerEffectItem whose
 * size, clip and colour come entirely from the modifier chain passed to it, so the order of those
 * modifiers sets the final geometry.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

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
fun HistoryLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // RoundedCornerShape(50) is a percent of the size, so on the 52dp square it clips to a
        // full circle.
        ShimmerEffectItem(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(50))
                .background(AlifTheme.colors.surface300)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // FillMaxHeight gives the column the row's 70dp, so Arrangement.Center centres the 44dp of
        // bars and spacer (14 + 16 + 14), leaving 13dp above and below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding before fillMaxWidth makes this bar the column width minus 16dp; with a 280dp
            // column it is 264dp wide.
            ShimmerEffectItem(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .fillMaxWidth()
                    .height(14.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AlifTheme.colors.surface300),
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Here fillMaxWidth comes first and padding then trims 60dp from the drawn area, so in
            // a 280dp column this bar is 220dp, shorter than the one above.
            ShimmerEffectItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 60.dp)
                    .height(14.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AlifTheme.colors.surface300),
            )
        }
    }
}
