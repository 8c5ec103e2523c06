/*
 * Clears the search field as a no-argument callback: it hands the view model an empty text value,
 * then disables the button and resets the field's info block.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.TransferToMobiEvent

class ClearSearchAction(
    private val viewModel: TransferToMobiViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSearchTextChange(
            TextFieldValue(text = "")
        )
        viewModel.onUiEvent(TransferToMobiEvent.OnButtonEnabled(false))
        viewModel.onUiEvent(TransferToMobiEvent.OnResetTextFieldInfoBlock)
    }
}
