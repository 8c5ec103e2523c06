package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.runtime.Composable
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.ActiveCreditLoading

/**
 * Placeholder item shown while active credits are loading.
 */
@Composable
internal fun CreditsActiveLoadingItem() {
  // Same placeholder as the closed-credits loading item; ActiveCreditLoading edits affect both.
  ActiveCreditLoading()
}
