/*
 * Row click handler that passes the clicked item's bottom sheet data to the view model, then shows
 * the modal sheet, within one launched coroutine.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.salom.presentation.uistates.PaymentsUiModel
import tj.alif.mobi.salom.presentation.viewmodels.CreditDetailViewModel

/** Opens payment detail for the selected schedule row. */
private class PaymentsSheetAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: CreditDetailViewModel,
    private val sheetState: ModalBottomSheetState,
) : (PaymentsUiModel) -> Unit {
    override fun invoke(paymentsItem: PaymentsUiModel) {
        // The view model receives the data before show() starts, because both steps run one after
        // the other in this coroutine.
        coroutineScope.launch {
            viewModel.onShowBottomSheet(paymentsItem.bottomSheetData)
            sheetState.show()
        }
    }
}
