/*
 * Supplies one shared loading placeholder for an async image: a shimmer that fills the image's
 * bounds, clipped to a fully rounded shape over the surface300 color.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$ProviderItemKt` {
    /**
     * clip comes before background, so both the fill and everything drawn after it stay inside the
     * rounded shape; with percent = 50 a square slot becomes a circle.
     */
    internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ShimmerEffectItem(modifier = Modifier.matchParentSize().clip(shape = RoundedCornerShape(percent = 50)).background(AlifTheme.colors.surface300))
    }
}
