/*
 * Keeps the credit screen's toolbar icon contents as shared lambdas, matching the credit detail
 * object but calling CreditBackIcon and CreditMoreIcon.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.runtime.Composable

@Suppress("ktlint")
object `ComposableSingletons$CreditScreenKt` {
  /**
   * Back icon content.
   */
  internal val lambda_1: @Composable () -> Unit = {
    CreditBackIcon()
  }

  /**
   * "More" icon content.
   */
  internal val lambda_2: @Composable () -> Unit = {
    CreditMoreIcon()
  }
}
