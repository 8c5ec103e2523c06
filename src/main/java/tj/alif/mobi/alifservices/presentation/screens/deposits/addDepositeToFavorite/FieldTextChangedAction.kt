/*
 * Sends each text edit to the view model as an OnFieldTextChanged intent.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class FieldTextChangedAction(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Only value is replaced in the copy: typing "123" sends the captured field with value
        // "123" and its other properties unchanged.
        viewModel.eventDispatcher(DepositStatusIntent.OnFieldTextChanged(field.copy(value = it)))
    }
}
