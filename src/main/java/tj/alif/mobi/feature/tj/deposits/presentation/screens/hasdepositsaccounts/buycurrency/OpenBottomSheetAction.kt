/*
 * Opens the bottom sheet in three steps: it dispatches OpenBottomSheet(true), starts the sheet's
 * open Job without waiting for it, then hides the keyboard.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.Job

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class OpenBottomSheetAction(
    private val eventDispatcher: (BuyCurrencyIntent) -> Unit,
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(BuyCurrencyIntent.OpenBottomSheet(true))
        openBottomSheet()
        // A null controller skips the hiding.
        keyboardController?.hide()
    }
}
