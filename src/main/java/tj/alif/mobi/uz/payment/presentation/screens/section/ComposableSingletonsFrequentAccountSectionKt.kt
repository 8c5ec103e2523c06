/*
 * Keeps one composable lambda in an object so the loading row can reuse it: FrequentAccountSection
 * hands it to items(5, ...) while frequent accounts load.
 */
package tj.alif.mobi.uz.payment.presentation.screens.section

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
 * The lambda ignores its Int item index, so all five placeholders are identical 130 by 34 dp pills
 * clipped to 20 dp corners.
 */
internal object ComposableSingletonsFrequentAccountSectionKt {
    // Shimmer placeholder shown for each frequent account while they are loading
    val lambda1: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerEffectItem(
            modifier = Modifier
                .width(130.dp)
                .height(34.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(AlifTheme.colors.surface400),
        )
    }
}
