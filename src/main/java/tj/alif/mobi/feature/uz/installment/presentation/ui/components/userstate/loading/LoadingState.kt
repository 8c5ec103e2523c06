/*
 * Shows a shimmer placeholder while the user-state content loads. The placeholder is a full-width
 * card, 200 dp tall with rounded corners, inset 16 dp on each side.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem

@Composable
internal fun LoadingState() {
    // Padding comes before clip and background, so the gray fill and rounded corners cover only
    // the inset area and not the 16 dp side margins.
    ShimmerEffectItem(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .height(200.dp)
            .background(Color.LightGray),
    )
}
