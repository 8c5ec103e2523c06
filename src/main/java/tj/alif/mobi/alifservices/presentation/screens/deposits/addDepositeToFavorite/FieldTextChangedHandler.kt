/*
 * On each text change, dispatches OnFieldTextChanged with a copy of the FieldState captured at
 * construction, with its value replaced by the new text. The captured field is a val and is never
 * reassigned.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.ui.models.providers.FieldState

class FieldTextChangedHandler(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.eventDispatcher(
            DepositStatusIntent.OnFieldTextChanged(field.copy(value = text))
        )
    }
}
