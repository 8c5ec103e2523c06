/*
 * Receives each list of payment methods and writes it into the view model's UI state. It clears
 * loading, may pick a default method, stores the card list, and then may ask for limits and
 * commissions. amountFirstChanged runs only after the chosen method has been written to state.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferfinal

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.model.payment.PaymentMethodData

internal class PaymentMethodsCollector(
    private val impl: TransferFinalViewModelImpl,
    private val context: Context
) : FlowCollector<List<PaymentMethodData>> {

    override suspend fun emit(value: List<PaymentMethodData>) {
        impl.uiState.update {
            it.copy(loading = false)
        }
        // A default is chosen only when selectedCardIndex is 0. "nasia" and "bonus" methods are
        // skipped and the lowest positionOrder wins, so orders 3, 1, 2 pick the 1. An empty result
        // leaves the selection and amount untouched.
        if (impl.uiState.value.selectedCardIndex == 0) {
            value.filterNot {
                it.providerMethod == "nasia" || it.providerMethod == "bonus"
            }.minByOrNull { it.positionOrder }?.let {
                impl.uiState.update { currentState ->
                    currentState.copy(
                        selectedPaymentMethod = it
                    )
                }
                with(impl.uiState.value) {
                    impl.amountFirstChanged(amount, context)
                }
            }
        }
        // Applies the same exclusion as the default pick and sorts by ascending positionOrder.
        impl.uiState.update {
            it.copy(
                cards = value.filterNot { paymentMethod ->
                                    paymentMethod.providerMethod == "nasia"
                                        || paymentMethod.providerMethod == "bonus"
                                }.sortedBy { pm -> pm.positionOrder }
            )
        }
        // Dispatches only while limit is null, so later emissions don't fetch again once a limit
        // is set.
        if (impl.uiState.value.limit == null) {
            impl.onEventDispatcher(
                TransferFinalIntent.GetLimitAndCommissions(context = context)
            )
        }
    }
}
