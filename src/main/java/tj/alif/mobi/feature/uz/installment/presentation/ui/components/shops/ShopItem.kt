/*
 * Shows a shop image loaded from a URL as a clickable tile with rounded corners, loaded through
 * Coil with disk caching and a crossfade.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun ShopItem(
  modifier: Modifier = Modifier,
  image: String,
  onClick: () -> Unit,
) {
  // Clipping comes first so that the background fill and the click indication both stay inside the
  // 20dp rounded corners.
  val mod = modifier
    .clip(RoundedCornerShape(20.dp))
    .background(AlifTheme.colors.former, RoundedCornerShape(20.dp))
    .clickable(onClick = onClick)
  // The URL also serves as the disk cache key. The themed background shows until the image
  // arrives, and Crop trims any overflow.
  SubcomposeAsyncImage(
    model = ImageRequest.Builder(LocalContext.current)
      .data(image)
      .diskCacheKey(image)
      .diskCachePolicy(CachePolicy.ENABLED)
      .crossfade(true)
      .build(),
    contentDescription = null,
    modifier = mod,
    contentScale = ContentScale.Crop
  )
}
