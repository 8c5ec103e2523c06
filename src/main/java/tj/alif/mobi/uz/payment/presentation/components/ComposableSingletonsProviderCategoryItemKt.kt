/*
 * Provides two loading-state slots for an async image: one draws nothing, and the other fills the
 * image's bounds with a shimmer on a fully rounded surface300 background.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$ProviderCategoryItemKt` {
    // Draws nothing while the image is loading.
    internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    }

    /**
     * Runs while the painter is in the Loading state; matchParentSize sizes the Box to the image
     * without changing the image's own measured size.
     */
    internal val `lambda-2`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(Modifier.matchParentSize()) {
            // RoundedCornerShape(percent = 50) rounds each corner by half the shorter side, so a
            // 40×40 slot becomes a circle and a 80×40 slot a pill.
            ShimmerEffectItem(modifier = Modifier.matchParentSize().background(AlifTheme.colors.surface300, shape = RoundedCornerShape(percent = 50)))
        }
    }
}
