/*
 * Resets the wallet search screen when the search is cleared. It empties the search text, disables
 * the button and resets the text field info block, each step going through the view model.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferWalletIntent

internal class ClearSearchAction(
    private val viewModel: InternationalTransferWalletViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onSearchTextChange(TextFieldValue(""))
        viewModel.onUiEvent(
            InternationalTransferWalletIntent.OnButtonEnabled(
                enabled = false
            )
        )
        viewModel.onUiEvent(
            InternationalTransferWalletIntent.OnResetTextFieldInfoBlock
        )
    }
}
