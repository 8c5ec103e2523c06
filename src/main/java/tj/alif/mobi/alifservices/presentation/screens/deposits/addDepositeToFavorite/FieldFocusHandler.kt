/*
 * Reports the captured FieldState to the view model only when focus is gained, sending it as
 * OnFieldTextChanged with its value unchanged. Losing focus dispatches nothing.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.ui.models.providers.FieldState

class FieldFocusHandler(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
) : (Boolean) -> Unit {
    override fun invoke(isFocus: Boolean) {
        if (isFocus) {
            viewModel.eventDispatcher(DepositStatusIntent.OnFieldTextChanged(field))
        }
    }
}
