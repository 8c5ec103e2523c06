/*
 * Holds one stored composable lambda that ProviderItem uses as a Coil loading slot, drawing a
 * shimmer placeholder until the provider image loads.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

// Shared composable lambdas used by ProviderItem.
object `ComposableSingletons$ProviderItemKt` {
    /**
     * Unlike the category variant, no wrapping Box is used. matchParentSize from the image scope
     * keeps the shimmer at the image's size, and the 50 percent corners make it round on a square
     * slot.
     */
    internal val lambda_1:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ShimmerEffectItem(
            modifier = Modifier
                .matchParentSize()
                .background(
                    AlifTheme.colors.surface300,
                    RoundedCornerShape(50),
                ),
        )
    }
}
