/*
 * Keeps the credit detail toolbar's icon contents as shared lambdas that call the back icon and
 * the more icon composables.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.runtime.Composable

@Suppress("ktlint")
object `ComposableSingletons$CreditDetailScreenKt` {
  /**
   * Back icon content.
   */
  internal val lambda_1: @Composable () -> Unit = {
    CreditDetailBackIcon()
  }

  /**
   * "More" icon content.
   */
  internal val lambda_2: @Composable () -> Unit = {
    CreditDetailMoreIcon()
  }
}
