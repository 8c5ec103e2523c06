/*
 * Click handler for one payment method: it sends a ChangeSelectedMethod intent with that method to
 * the view model, then stores the same string in the shared selection state.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment

import androidx.compose.runtime.MutableState

import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferPaymentIntent

class MethodSelectAction(
    private val viewModel: InternationalTransferPaymentViewModel,
    private val method: String,
    private val selectedOption: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEventDispatcher(InternationalTransferPaymentIntent.ChangeSelectedMethod(method))
        selectedOption.value = method
        // Setting this to false closes the dropdown, so one click both records the choice and
        // collapses the menu.
        expandedState.value = false
    }
}
