/*
 * Adapts a Boolean visibility callback to the view model. Only true dispatches OpenBottomSheet;
 * false is ignored, so hiding the sheet sends no intent.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent

internal class BottomSheetVisibilityHandler(
    private val viewModel: InternationalTransferByFioReceiverViewModel
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            viewModel.onEventDispatcher(TransferByFioReceiverIntent.OpenBottomSheet)
        }
    }
}
