/*
 * Handles a city picked from a list of Destination items: it sends the choice to the view model as
 * a city-field change, closes the bottom sheet, then clears keyboard focus.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import androidx.compose.ui.focus.FocusManager
import tj.alif.mobi.core.model.payment.Destination
import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent

private class CitySelectedHandler(
    private val viewModel: InternationalTransferByFioReceiverViewModel,
    private val focusManager: FocusManager
) : (Destination) -> Unit {

    /**
     * with(viewModel) lets both intents reach onEventDispatcher without repeating the receiver.
     */
    override operator fun invoke(item: Destination) = with(viewModel) {
        onEventDispatcher(TransferByFioReceiverIntent.CityFieldChanged(item))
        onEventDispatcher(TransferByFioReceiverIntent.HideBottomSheet)
        focusManager.clearFocus()
    }
}
