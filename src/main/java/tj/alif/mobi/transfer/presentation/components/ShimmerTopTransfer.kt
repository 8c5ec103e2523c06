/*
 * Shows a loading placeholder: a horizontally scrollable row of four identical rounded shimmer
 * boxes, each 130 by 56 dp, with 4 dp gaps between them.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem

@Composable
fun ShimmerTopTransfer() {
    // The content is 16 + 4 × 130 + 3 × 4 = 548 dp wide, which can exceed the screen, so the row
    // scrolls. Padding comes after horizontalScroll, so the 16 dp start inset is part of the
    // scrolled content and moves with the boxes.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The clip comes before the size modifiers, so the shimmer is drawn inside the 14 dp
        // rounded shape.
        ShimmerEffectItem(
            Modifier
                .clip(shape = RoundedCornerShape(14.dp))
                .width(130.dp)
                .height(56.dp)
        )
        // Spacers sit only between boxes, so no gap follows the last box.
        Spacer(Modifier.width(4.dp))

        ShimmerEffectItem(
            Modifier
                .clip(shape = RoundedCornerShape(14.dp))
                .width(130.dp)
                .height(56.dp)
        )
        Spacer(Modifier.width(4.dp))

        ShimmerEffectItem(
            Modifier
                .clip(shape = RoundedCornerShape(14.dp))
                .width(130.dp)
                .height(56.dp)
        )
        Spacer(Modifier.width(4.dp))

        // This is the fourth and last box, and no spacer follows it.
        ShimmerEffectItem(
            Modifier
                .clip(shape = RoundedCornerShape(14.dp))
                .width(130.dp)
                .height(56.dp)
        )
    }
}
