/*
 * Holds two shared composable lambdas for the slots of a Coil subcompose image. While the image
 * loads, the first draws a circular shimmer. If the load fails, the second draws a fixed-size
 * circular placeholder with an icon.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$ProviderItemKt` {
    /**
     * This is the loading slot. The image scope is a BoxScope, which is why matchParentSize is
     * available, so the shimmer takes whatever size the image was given. RoundedCornerShape(50)
     * sets the corners to 50 percent, which makes a circle when that size is square.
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

    /**
     * This is the error slot. Unlike the loading slot, its 52dp size is fixed rather than matched
     * to the parent. It is clipped to a circle over the primary400 background.
     */
    internal val `lambda-2`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .size(52.dp)
                        .clip(RoundedCornerShape(50))
                        .background(AlifTheme.colors.primary400),
                contentAlignment = Alignment.Center,
            ) {
                // The box's contentAlignment centers the 24dp icon, which leaves (52 - 24) / 2 =
                // 14dp of background on each side.
                Image(
                    painter = painterResource(R.drawable.ic_union_new),
                    contentDescription = "unionIcon",
                    modifier =
                        Modifier.size(24.dp),
                )
            }
        }
}
