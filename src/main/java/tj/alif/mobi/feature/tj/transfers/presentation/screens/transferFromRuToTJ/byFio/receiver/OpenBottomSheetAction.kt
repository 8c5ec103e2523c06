/*
 * A zero-argument callback that always dispatches OpenBottomSheet to the view model. This is the
 * same intent BottomSheetVisibilityHandler sends when it receives true.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent

internal class OpenBottomSheetAction(
    private val viewModel: InternationalTransferByFioReceiverViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEventDispatcher(TransferByFioReceiverIntent.OpenBottomSheet)
    }
}
