/*
 * Draws a shimmer placeholder over the whole slot of a subcomposed async image while it loads. The
 * shimmer uses the theme's surface color and a fully rounded shape.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
private fun MerchantInfoShimmer(
    scope: SubcomposeAsyncImageScope,
    loading: AsyncImagePainter.State.Loading
) {
    // matchParentSize is a box-scope modifier, so the image scope is entered to size this box to
    // the image slot.
    Box(
        modifier = with(scope) { Modifier.matchParentSize() },
        contentAlignment = Alignment.TopStart
    ) {

        // RoundedCornerShape(50) is a percentage, so corners span half the shorter side, giving a
        // pill or circle.
        ShimmerEffectItem(
            modifier = Modifier
                .matchParentSize()
                .background(
                    AlifTheme.colors.surface300,
                    RoundedCornerShape(50)
                )
        )
    }
}
