/*
 * Holds one composable lazy-list item that draws a single rounded shimmer bar, 175 by 31 dp, on
 * the surface300 color. The Int index it receives is ignored, so every item looks the same.
 */
package tj.alif.mobi.requisite.presentation.components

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
 * Keeping the lambda in an object lets each use share one instance.
 */
internal object ComposableSingletonsRequisiteFrequentShimmerKt {
    // Placeholder item shown while the frequent requisites list is loading
    internal val lambda1: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerEffectItem(Modifier.clip(RoundedCornerShape(20.dp)).background(AlifTheme.colors.surface300).width(175.dp).height(31.dp))
    }
}
