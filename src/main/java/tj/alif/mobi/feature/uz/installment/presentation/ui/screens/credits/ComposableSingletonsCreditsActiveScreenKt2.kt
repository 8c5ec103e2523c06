package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.runtime.Composable

/**
 * Content of the empty state for active credits; draws nothing.
 */
@Composable
internal fun CreditsActiveEmptyContent() {
}
