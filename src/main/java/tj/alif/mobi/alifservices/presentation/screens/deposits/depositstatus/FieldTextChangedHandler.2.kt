/*
 * Sends each new string to the view model as a text-changed intent that carries a copy of the
 * captured field.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.ui.models.providers.FieldState

private class FieldTextChangedHandler(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The string replaces only text; value and other properties keep the captured field's
        // contents.
        viewModel.eventDispatcher(
            DepositStatusIntent.OnFieldTextChanged(
                field.copy(text = it),
            ),
        )
    }
}
