/*
 * Holds two composable lambdas as values on an object, so each lambda is created once and the same
 * instance is reused wherever it is passed as a content slot.
 */
package tj.alif.mobi.uz.payment.presentation.addpayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsAddToFavoriteScreenKt {
  /**
   * A back-arrow icon tinted with the theme's basic500 color and given no content description.
   */
  internal val lambda1: @Composable () -> Unit = {
    Image(
      imageVector = Icons.AutoMirrored.Default.ArrowBack,
      contentDescription = null,
      colorFilter = ColorFilter.tint(color = AlifTheme.colors.basic500),
    )
  }

  /**
   * A loading placeholder for an async image: a shimmer that fills the image's box, clipped to a
   * circle and drawn on the theme's surface300 color.
   */
  internal val lambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ShimmerEffectItem(
      modifier = Modifier
        .matchParentSize()
        .clip(shape = CircleShape)
        .background(color = AlifTheme.colors.surface300),
    )
  }
}
