/*
 * Clears the phone field by sending PhoneFieldChanged with an empty TextFieldValue. This is the
 * same intent that typed input uses, so the view model handles clearing like any other edit.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent

internal class ClearPhoneAction(
    private val viewModel: InternationalTransferByFioReceiverViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEventDispatcher(
            TransferByFioReceiverIntent.PhoneFieldChanged(TextFieldValue(""))
        )
    }
}
