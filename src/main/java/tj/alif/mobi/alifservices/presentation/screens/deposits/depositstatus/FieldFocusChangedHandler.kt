/*
 * Sends the captured field unchanged to the view model as a text-changed intent when the field
 * gains focus; losing focus sends nothing.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class FieldFocusChangedHandler(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        if(focused) viewModel.eventDispatcher(
            DepositStatusIntent.OnFieldTextChanged(field),
        )
    }
}
