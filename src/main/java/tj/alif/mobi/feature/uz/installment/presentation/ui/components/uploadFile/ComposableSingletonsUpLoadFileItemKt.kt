/*
 * Holds one composable lambda in an object field, used as the loading slot of a Coil
 * SubcomposeAsyncImage. Callers share this single instance instead of creating a new lambda each
 * time.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.uploadFile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:class-signature")
internal object ComposableSingletonsUpLoadFileItemKt {
  // Shimmer placeholder shown while the image is loading
  @JvmField
  val lambda1: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
      {
        Box(
            modifier = Modifier.matchParentSize(),
        ) {
          // The Box and the shimmer both use matchParentSize, so the placeholder takes the image
          // container's size without changing it. Clipping before background gives the fill 8dp
          // rounded corners.
          ShimmerEffectItem(
              modifier =
                  Modifier
                      .clip(RoundedCornerShape(8.dp))
                      .matchParentSize()
                      .background(color = AlifTheme.colors.surface300),
          )
        }
      }
}
