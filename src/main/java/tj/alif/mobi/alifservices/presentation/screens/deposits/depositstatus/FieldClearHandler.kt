/*
 * Clears one form field by dispatching a text-changed intent that carries a copy of the captured
 * field with an emptied value.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class FieldClearHandler(
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
) : () -> Unit {
    override fun invoke() {
        // Only value is reset; the copy keeps every other property of the captured field.
        viewModel.eventDispatcher(
            DepositStatusIntent.OnFieldTextChanged(field.copy(value = "")),
        )
    }
}
