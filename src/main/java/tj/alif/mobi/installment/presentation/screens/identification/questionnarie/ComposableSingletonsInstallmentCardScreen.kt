/*
 * Holds three fixed composable lambdas for lazy list items: an indexed shimmer placeholder card
 * and two 16 dp spacer items. Each is an object val, so it is created once and the same instance
 * is passed on every recomposition.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.components.ShimmerAnimation
import tj.alif.mobi.components.ShimmerEffectType

internal object ComposableSingletonsInstallmentCardScreenKt {
  // Shimmer placeholder shown for each card while the list is loading.
  internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
      modifier = Modifier.width(150.dp).height(100.dp),
      contentAlignment = Alignment.TopStart
    ) {
      // The Int item index is never read, so every placeholder looks the same inside its fixed
      // box.
      ShimmerAnimation(ShimmerEffectType.RECTANGLE)
    }
  }

  /**
   * lambda_2 and lambda_3 have identical bodies, giving a square 16 dp gap, but they are separate
   * values that can be changed independently.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(16.dp))
  }

  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(16.dp))
  }
}
