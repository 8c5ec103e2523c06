/*
 * Turns a focus change on a text field into a view-model intent, using the FieldState captured at
 * construction.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class FieldFocusChangedAction(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState
) : (Boolean) -> Unit {
    /**
     * Losing focus (false) dispatches nothing; only gaining focus reaches the view model.
     */
    override fun invoke(it: Boolean) {
        // Re-sends the unchanged field once it gains focus
        if (it) {
            viewModel.eventDispatcher(DepositStatusIntent.OnFieldTextChanged(field))
        }
    }
}
