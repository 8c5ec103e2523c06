/*
 * Draws one shimmer placeholder in the place of the active-credit card while it loads: full width,
 * 140 dp tall, with 16 dp rounded corners.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ActiveCreditLoading() {
    // Clip comes before background, so the backgroundHome fill is cut to the rounded shape instead
    // of painted as a rectangle.
    ShimmerEffectItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AlifTheme.colors.backgroundHome)
        )
}
