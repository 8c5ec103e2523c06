/*
 * Provides a composable shaped for the loading slot of a SubcomposeAsyncImage, drawing a shimmer
 * while the painter is in the Loading state.
 */
package tj.alif.mobi.uz.payment.presentation.screens.section

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * matchParentSize sizes the shimmer to the image box, and clipping before background keeps the
 * surface300 fill inside the circle.
 */
internal object ComposableSingletonsProviderInfoSectionKt {
    // Circular shimmer shown while the provider image is loading
    public val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ShimmerEffectItem(
            modifier = Modifier
                .matchParentSize()
                .clip(CircleShape)
                .background(AlifTheme.colors.surface300),
        )
    }
}
