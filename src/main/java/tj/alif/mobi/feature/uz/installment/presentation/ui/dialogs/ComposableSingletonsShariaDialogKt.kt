/*
 * Holds a composable lambda for an async image's Loading state, which fills the image's area with
 * a shimmer while the picture loads.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

// Shimmer placeholder shown while the image is loading
internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        Modifier.matchParentSize()
    ) {
        // The Box and the shimmer both use matchParentSize, so the placeholder takes the image
        // slot's size instead of setting its own, then gets the rounded surface300 background.
        ShimmerEffectItem(
            modifier = Modifier
                .matchParentSize()
                .background(color = AlifTheme.colors.surface300, shape = RoundedCornerShape(10))
        )
    }
}
