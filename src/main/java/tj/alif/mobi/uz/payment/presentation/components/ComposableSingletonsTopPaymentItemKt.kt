/*
 * Provides one shared loading placeholder for an async image: a shimmer over the theme's search
 * color that fills the image's bounds.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$TopPaymentItemKt` {
    /**
     * The shape is passed to background rather than to clip, so it rounds only the fill and puts
     * no clip on what the shimmer draws.
     */
    internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ShimmerEffectItem(modifier = Modifier.matchParentSize().background(AlifTheme.colors.search, shape = RoundedCornerShape(percent = 50)))
    }
}
