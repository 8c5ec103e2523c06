/*
 * Clears the bound field by dispatching OnFieldTextChanged with a copy of the captured FieldState
 * whose value is empty. All other properties keep the values they had at construction.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.ui.models.providers.FieldState

class FieldClearAction(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(
            DepositStatusIntent.OnFieldTextChanged(
                field.copy(value = "")
            )
        )
    }
}
