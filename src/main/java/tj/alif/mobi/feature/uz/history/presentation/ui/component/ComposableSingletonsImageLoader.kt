/*
 * Supplies the loading-state content for a Coil subcompose image: a shimmer that fills the image's
 * bounds on a rounded surface300 background, shown until loading ends.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

object ComposableSingletonsImageLoaderKt {
    // Shimmer placeholder shown while the image is loading
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier.matchParentSize()) {
            ShimmerEffectItem(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = AlifTheme.colors.surface300,
                        shape = RoundedCornerShape(50),
                    ),
            )
        }
    }
}
