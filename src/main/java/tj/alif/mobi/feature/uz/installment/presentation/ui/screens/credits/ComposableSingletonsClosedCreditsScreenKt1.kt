package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.runtime.Composable
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.ActiveCreditLoading

/**
 * Placeholder item shown while closed credits are loading.
 */
@Composable
internal fun ClosedCreditsLoadingItem() {
  // Shares ActiveCreditLoading with the active list; changing it changes both.
  ActiveCreditLoading()
}
