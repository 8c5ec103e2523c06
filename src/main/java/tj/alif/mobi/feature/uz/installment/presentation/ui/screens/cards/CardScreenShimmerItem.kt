/*
 * Draws one placeholder row for a loading list. The row is a full-width block, 72dp tall with
 * rounded corners, inset 16dp on each side, followed by a 4dp gap. As a LazyItemScope extension,
 * it can only be called inside a lazy list's item content.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun LazyItemScope.CardScreenShimmerItem() {

    // Modifier order matters here. Padding comes first so the inset stays outside the block, and
    // clip comes before background so the fill gets rounded corners.
    ShimmerEffectItem(Modifier
        .padding(horizontal = 16.dp, vertical = 0.dp)
        .fillMaxWidth()
        .height(72.dp)
        .clip(RoundedCornerShape(16.dp))
        .background(AlifTheme.colors.surface300))
    // Separates consecutive shimmer rows.
    Spacer(modifier = Modifier.size(4.dp))
}
