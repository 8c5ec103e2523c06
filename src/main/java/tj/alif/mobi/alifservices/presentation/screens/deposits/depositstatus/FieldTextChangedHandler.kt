/*
 * Turns each text edit of one field into a view-model intent carrying a copy of that field with
 * the new value.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class FieldTextChangedHandler(private val viewModel: DepositStatusViewModel, private val field: FieldState) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.eventDispatcher(DepositStatusIntent.OnFieldTextChanged(field.copy(value = it)))
    }
}
