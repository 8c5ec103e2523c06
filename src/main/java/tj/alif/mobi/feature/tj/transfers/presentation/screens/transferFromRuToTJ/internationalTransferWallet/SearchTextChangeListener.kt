/*
 * Handles each edit of the wallet search field. It stores the text in the view model, disables the
 * button and resets the info block. If the text passes a Tajik or a Russian phone check, it then
 * starts a wallet lookup.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferWalletIntent

internal class SearchTextChangeListener(
    private val viewModel: InternationalTransferWalletViewModel,
    private val searchText: State<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(changedText: TextFieldValue) {
        // The input goes through replaceSpace and checkFirstDigit only when the field was empty
        // before this edit, and the cursor is then placed at its end. Later edits are stored
        // unchanged.
        viewModel.onSearchTextChange(
            if (searchText.value.text.isEmpty()) TextFieldValue(
                text = checkFirstDigit(changedText.text.replaceSpace()),
                selection = TextRange(checkFirstDigit(changedText.text.replaceSpace()).length)
            )
            else changedText
        )

        viewModel.onUiEvent(
            InternationalTransferWalletIntent.OnButtonEnabled(
                enabled = false
            )
        )

        viewModel.onUiEvent(
            InternationalTransferWalletIntent.OnResetTextFieldInfoBlock
        )

        when {
            // The checks use changedText, not the stored value. The Tajik check runs first. Text
            // that matches neither check starts no lookup, so the button stays disabled.
            changedText.text.replaceSpace().isTjPhoneNumber() -> {
                // A 9-digit local number gets the country code prepended
                viewModel.checkWalletInfo(
                    phone = if (changedText.text.replaceSpace().length == 9) "992${changedText.text.replaceSpace()}" else changedText.text.replaceSpace(),
                    isRecentTransfer = false
                )
            }

            // Unlike the Tajik branch, this branch passes the raw text rather than its
            // replaceSpace form.
            changedText.text.isRuPhoneNumber() -> {
                viewModel.checkWalletInfo(
                    phone = changedText.text,
                    isRecentTransfer = false
                )
            }
        }
    }
}
