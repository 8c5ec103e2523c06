package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.runtime.Composable
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.ClosedCreditEmpty

/**
 * Content of the empty state for closed credits.
 */
@Composable
internal fun ClosedCreditsEmptyContent() {
  // ClosedCreditEmpty draws the message; the enclosing Surface supplies size and background.
  ClosedCreditEmpty()
}
