/*
 * Cleans phone input before sending it to the view model as PhoneFieldChanged. If the text is 14
 * characters or longer, the edit is dropped without a dispatch, so the field keeps its last
 * accepted value. Shorter text is reduced to digits with an optional leading plus. It is then
 * passed through checkFirstDigit and sent with a new selection.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent
import tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet.checkFirstDigit

internal class PhoneFieldChangedHandler(
    private val viewModel: InternationalTransferByFioReceiverViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // The length check uses the raw text before filtering, so a 14-character paste is rejected
        // even if filtering would shorten it.
        if (newValue.text.length < 14) {
            // Keep digits only, allowing a '+' as the very first character
            val filteredText = newValue.text.filterIndexed { index, char ->
                char.isDigit() || (char == '+' && index == 0)
            }
            // For "+9a2" the filter gives "+92". A '+' at any raw index after 0 is removed, so
            // "1+2" gives "12".
            val newTextValue = TextFieldValue(
                text = checkFirstDigit(filteredText),
                selection = TextRange(checkFirstDigit(newValue.text).length)
            )
            viewModel.onEventDispatcher(TransferByFioReceiverIntent.PhoneFieldChanged(newTextValue))
        }
    }
}
