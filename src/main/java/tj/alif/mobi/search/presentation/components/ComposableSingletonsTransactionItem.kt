/*
 * Holds one shared composable lambda for the loading slot of a Coil subcompose image. It draws a
 * circular shimmer over the surface300 background.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$TransactionItemKt` {
    /**
     * The image scope is a BoxScope, which makes matchParentSize available, so the shimmer sizes
     * to the image rather than to its own content. RoundedCornerShape(50) means 50 percent
     * corners, which gives a circle for square bounds.
     */
    @Suppress("ktlint", "detekt")
    internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        {
            ShimmerEffectItem(
                modifier =
                    Modifier
                        .matchParentSize()
                        .clip(
                            RoundedCornerShape(50),
                        ).background(AlifTheme.colors.surface300),
            )
        }
}
