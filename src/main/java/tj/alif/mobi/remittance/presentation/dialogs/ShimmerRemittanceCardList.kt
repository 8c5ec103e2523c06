/*
 * Draws a fixed, non-interactive loading placeholder of three identical rows. Each row pairs a
 * rounded logo box with two stacked text bars, all filled with the theme's surface400 colour
 * inside ShimmerEffectItem.
 */
package tj.alif.mobi.remittance.presentation.dialogs

import androidx.compose.foundation.background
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

/** The card sheet's placeholder while the cards load: three rows of a card logo and two text bars. */
@Composable
fun ShimmerRemittanceCardList() {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // There are always three rows, whatever the real card count. Each row is max(32dp,
        // 16+6+14=36dp) = 36dp tall plus its 16dp spacer, so with 16dp padding top and bottom the
        // list is 3 × 52 + 32 = 188dp high.
        repeat(3) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // clip comes before background so the fill is cut to the 8dp rounded corners. The
                // box is 48 by 32 dp.
                ShimmerEffectItem(Modifier.clip(RoundedCornerShape(8.dp)).background(AlifTheme.colors.surface400).size(48.dp, 32.dp))
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    ShimmerEffectItem(Modifier.clip(RoundedCornerShape(8.dp)).background(AlifTheme.colors.surface400).width(120.dp).height(16.dp))
                    Spacer(modifier = Modifier.height(6.dp))
                    ShimmerEffectItem(Modifier.clip(RoundedCornerShape(8.dp)).background(AlifTheme.colors.surface400).width(80.dp).height(14.dp))
                }
            }
            // This spacer also follows the last row, leaving 16dp below it.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
