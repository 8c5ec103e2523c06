/*
 * Provides the loading slot for a Coil SubcomposeAsyncImage. While the image loads, a shimmer
 * fills the image area over a surface300 fill. The 50 percent corner shape rounds that fill into a
 * capsule, or a circle when the area is square.
 */
package tj.alif.mobi.core.ui.components.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

// Shimmer placeholder shown in the loading slot of a SubcomposeAsyncImage
internal val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(modifier = Modifier.matchParentSize()) {
        // Here matchParentSize takes the image's size without changing how it is measured.
        ShimmerEffectItem(
            modifier = Modifier
                .matchParentSize()
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = RoundedCornerShape(
                        percent = 50,
                    ),
                ),
        )
    }
}
