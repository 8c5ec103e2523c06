/*
 * Holds one reusable composable lambda that draws a shimmer placeholder block, 120 by 33 dp, for
 * each item of a lazy list in the filter section.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.section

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

object `ComposableSingletons$FilterSectionKt` {
    /**
     * Ignores its index, so every item looks the same; clip comes before background so the
     * surface300 fill takes the 26 dp rounded shape.
     */
    internal var `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        ShimmerEffectItem(
            modifier = Modifier
                .width(120.dp)
                .height(33.dp)
                .clip(RoundedCornerShape(26.dp))
                .background(AlifTheme.colors.surface300)
        )
    }
}
