/*
 * When its field becomes visible, this resends the field as a text-change intent, using the value
 * it held when the handler was built. Hiding sends nothing.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class FieldVisibilityHandler(private val viewModel: DepositStatusViewModel, private val field: FieldState)  : (Boolean) -> Unit{
    override fun invoke(isVisible: Boolean) {
        if(isVisible) viewModel.eventDispatcher(DepositStatusIntent.OnFieldTextChanged(field))
    }
}
