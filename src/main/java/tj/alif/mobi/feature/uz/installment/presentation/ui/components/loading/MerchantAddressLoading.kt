/*
 * Draws one shimmer row in the place of a merchant address entry while addresses load, 52 dp tall
 * with 12 dp rounded corners.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MerchantAddressItemLoading() {
    // Padding is applied before background, so the surface400 fill covers only the inner area
    // inset 16 dp by 8 dp, while the clip stays on the outer box.
    ShimmerEffectItem(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .height(52.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(AlifTheme.colors.surface400)
    )
}
