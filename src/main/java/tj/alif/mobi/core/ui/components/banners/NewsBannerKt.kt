/*
 * Shows a tappable, rounded banner image loaded from a URL through Coil, with a shimmer
 * placeholder drawn in its place until loading finishes.
 */
package tj.alif.mobi.core.ui.components.banners

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun NewsBanner(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit
) {
    // The width fills the parent, and the height follows a 2.5 ratio: toFloat binds only to 250,
    // and 625 / 250f gives 2.5f, so a 400 dp wide banner is 160 dp tall. Clip comes before
    // clickable and background, so the ripple stays inside the 16 dp corners.
    val modifier = modifier
        .fillMaxWidth()
        .aspectRatio(625/250.toFloat())
        .clip(shape = RoundedCornerShape(16.dp))
        .clickable { onClick() }
        .background (AlifTheme.colors.primary500, shape = RoundedCornerShape(16.dp))
    // The URL also serves as the disk cache key, so every banner showing the same URL reuses one
    // cached file.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .diskCacheKey(imageUrl)
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build(),
        contentDescription = null,
        modifier = Modifier.then(modifier),
        loading = {
            Box(Modifier.matchParentSize()){
                ShimmerEffectItem(
                    Modifier
                        .matchParentSize()
                        .background(AlifTheme.colors.surface300))
            }
        }
    )
}
