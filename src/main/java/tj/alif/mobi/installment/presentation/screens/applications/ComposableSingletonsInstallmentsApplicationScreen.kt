/*
 * Keeps one composable lambda in a singleton, so every use of the applications list's empty item
 * shares the same instance.
 */
package tj.alif.mobi.installment.presentation.screens.applications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.R
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen

@Suppress("KotlinClassName")
object `ComposableSingletons$InstallmentsApplicationScreenKt` {
  // Empty-state item shown when there are no applications
  internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
    InstallmentEmptyScreen(stringResource(R.string.nasia_no_applies))
  }
}
