package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * lambda_1 has the items(count) item-content signature and draws the same placeholder for every
 * index; lambda_3 wraps lambda_2 through ClosedCreditsEmptyItem.
 */
@Suppress("ktlint")
object `ComposableSingletons$ClosedCreditsScreenKt` {
  /**
   * Loading item of the closed credits list.
   */
  internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
    ClosedCreditsLoadingItem()
  }

  /**
   * Surface content of the empty state.
   */
  internal val lambda_2: @Composable () -> Unit = {
    ClosedCreditsEmptyContent()
  }

  /**
   * Empty-state item of the closed credits list.
   */
  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    ClosedCreditsEmptyItem()
  }
}
