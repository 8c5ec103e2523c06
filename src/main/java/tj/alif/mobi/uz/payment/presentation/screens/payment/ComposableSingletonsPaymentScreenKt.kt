/*
 * Keeps a back-arrow icon and a loading placeholder for Coil's subcomposed image as composable
 * lambdas in a singleton object, built once and reused.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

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

object ComposableSingletonsPaymentScreenKt {
    /**
     * Uses the Material Icon, unlike the Material3 Icon in the other two screens.
     */
    internal val lambda1: @Composable () -> Unit = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Arrow Back", tint = AlifTheme.colors.basic500) }

    /**
     * Shimmer drawn while the image loads, sized to the image's box and rounded at 50 percent.
     */
    internal val lambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { ShimmerEffectItem(modifier = Modifier.matchParentSize().background(AlifTheme.colors.search, RoundedCornerShape(50))) }
}
