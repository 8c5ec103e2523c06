/*
 * Filters patronymic input before it reaches the view model, then sends the result as
 * PatronymicFieldChanged.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent

internal class PatronymicFieldChangedHandler(
    private val viewModel: InternationalTransferByFioReceiverViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // isLetter keeps letters from any script and drops digits, spaces and punctuation, so
        // "Ali-1 " becomes "Ali".
        val filteredText = newValue.text.filter { it.isLetter() }
        val newTextValue = TextFieldValue(filteredText)
        viewModel.onEventDispatcher(TransferByFioReceiverIntent.PatronymicFieldChanged(newTextValue))
    }
}
