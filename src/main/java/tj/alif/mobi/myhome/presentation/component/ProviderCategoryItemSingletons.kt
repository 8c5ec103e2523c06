/*
 * Holds two stored composable lambdas shaped as Coil loading slots for ProviderCategoryItem. One
 * draws nothing, and the other draws a shimmer placeholder while the image loads.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

// Shared composable lambdas used by ProviderCategoryItem.
object `ComposableSingletons$ProviderCategoryItemKt` {
    /**
     * Empty loading slot, so nothing is shown while the image loads.
     */
    internal val lambda_1:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { }

    /**
     * The Loading state is received but ignored.
     */
    internal val lambda_2:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier.matchParentSize()) {
            // The Box and the shimmer both use matchParentSize, so the placeholder never resizes
            // the image slot. RoundedCornerShape(50) makes it round on a square slot.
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
}
