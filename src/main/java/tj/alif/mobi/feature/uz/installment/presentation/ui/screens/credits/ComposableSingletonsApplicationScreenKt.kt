package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object `ComposableSingletons$ApplicationScreenKt` {
  /**
   * Loading item of the applications list.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    ApplicationLoadingItem()
  }

  /**
   * Empty-state item of the applications list.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    ApplicationEmptyItem()
  }
}
