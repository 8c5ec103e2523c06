/*
 * Holds two reusable composable lambdas for the BML pay screen: a back-arrow icon tinted with the
 * theme's basic500 color, and a placeholder shown while a SubcomposeAsyncImage is loading.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val lambda1: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Arrow Back", tint = AlifTheme.colors.basic500)
}


/**
 * The shimmer fills the image's parent bounds through matchParentSize. RoundedCornerShape(50)
 * means 50 percent corners, so a square image gets a circular placeholder.
 */
internal val lambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ShimmerEffectItem(modifier = Modifier
        .matchParentSize()
        .background(
            AlifTheme.colors.search,
            RoundedCornerShape(50)
        ))
}
