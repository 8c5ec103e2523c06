package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * lambda_1 matches the items(count) item content and ignores the index, so every loading row is
 * identical; lambda_3 wraps the empty Surface.
 */
@Suppress("ktlint")
object `ComposableSingletons$CreditsActiveScreenKt` {
  /**
   * Loading item of the active credits list.
   */
  internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
    CreditsActiveLoadingItem()
  }

  /**
   * Surface content of the empty state.
   */
  internal val lambda_2: @Composable () -> Unit = {
    CreditsActiveEmptyContent()
  }

  /**
   * Empty-state item of the active credits list.
   */
  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    CreditsActiveEmptyItem()
  }
}
