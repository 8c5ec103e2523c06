/*
 * Cleans typed name input by keeping only letter characters, then sends the result to the view
 * model as a name-field change.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.feature.tj.transfers.presentation.intent.TransferByFioReceiverIntent

internal class NameChangeHandler(
    private val viewModel: InternationalTransferByFioReceiverViewModel
) : (TextFieldValue) -> Unit {

    override operator fun invoke(field: TextFieldValue) = with(field) {
        // For example, "Ali 2" becomes "Ali"; isLetter keeps letters of any script, Cyrillic
        // included.
        val filteredText = text.filter { it.isLetter() }
        viewModel.onEventDispatcher(
            TransferByFioReceiverIntent.NameFieldChanged(TextFieldValue(filteredText))
        )
    }
}
