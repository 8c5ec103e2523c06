/*
 * Draws a rounded rectangle shimmer placeholder 104dp tall across 90% of the available width.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType

@Composable
fun PrayTimeItemShimmer() {
    // fillMaxWidth(.9F) gives 324dp in a 360dp parent; height repeats 104dp as a bare number, so
    // change both together.
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .fillMaxWidth(.9F)
            .height(104.dp),
        height = 104,
        shape = RoundedCornerShape(16.dp)
    )
}
