/*
 * Back action for the invoice list. It starts hiding the bottom sheet in the given scope and sends
 * the NavigateUp intent without waiting for the hide to finish.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InvoiceListNavigateUpAction(
    private val scope: CoroutineScope,
    private val intent: (InvoiceListQRPaymentViewModel.InvoiceListIntent) -> Unit,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { modalBottomSheetState.hide() }
        intent(InvoiceListQRPaymentViewModel.InvoiceListIntent.NavigateUp)
    }
}
