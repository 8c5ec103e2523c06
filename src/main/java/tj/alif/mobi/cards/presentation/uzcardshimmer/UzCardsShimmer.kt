/*
 * Draws a scrollable loading placeholder for the card list as a column of light-gray, rounded
 * shimmer blocks separated by small gaps.
 */
package tj.alif.mobi.cards.presentation.uzcardshimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem

@Composable
fun UzCardListShimmer() {
    // verticalScroll lets the column grow past the screen height, since its content totals 12 + 7
    // × (178 + 8) = 1314 dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds a 12 dp gap above the first block.
        Spacer(modifier = Modifier.size(12.dp))
        // Each pass adds one block followed by its own 8 dp spacer, so the seventh block also ends
        // with a gap.
        repeat(7) {
            // Modifier order matters here: clip comes before background, so the gray fill follows
            // the 16 dp rounded corners.
            ShimmerEffectItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(178.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.LightGray)
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
