/*
 * Draws a loading placeholder shaped like FaqItem. A 20dp-high bar at half width stands in for the
 * title, and a 100dp full-width block stands in for the description. Like FaqItem, it emits loose
 * children, so stacking depends on the caller's layout.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FaqItemShimmer() {
    // fillMaxWidth(0.5f) takes half of the parent's maximum width. The clip precedes the
    // background so the grey fill gets 8dp rounded corners.
    ShimmerEffectItem(
        Modifier
            .height(20.dp)
            .fillMaxWidth(0.5f)
            .clip(RoundedCornerShape(8.dp))
            .background(color = AlifTheme.colors.surface300)
    )

    // Same 4dp title-to-description gap as FaqItem, so the placeholder lines up with the real
    // entry.
    Spacer(modifier = Modifier.size(4.dp))

    // This full-width block has a fixed 100dp height and does not measure the real description,
    // whose length can differ.
    ShimmerEffectItem(
        Modifier
            .height(100.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = AlifTheme.colors.surface300)
    )
}
