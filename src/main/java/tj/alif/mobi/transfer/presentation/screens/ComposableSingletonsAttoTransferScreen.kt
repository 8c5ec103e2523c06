/*
 * Provides one lazy-list item lambda that draws a rounded shimmer bar, 175 by 31 dp, as a loading
 * placeholder for a list built elsewhere.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The clip is applied before the background so the surface400 fill gets rounded corners; the Int
 * item index is ignored, so every row looks the same.
 */
@Composable
private fun shimmerItem(): @Composable (LazyItemScope.(Int) -> Unit) = {
    ShimmerEffectItem(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AlifTheme.colors.surface400)
            .width(175.dp)
            .height(31.dp)
    )
}
