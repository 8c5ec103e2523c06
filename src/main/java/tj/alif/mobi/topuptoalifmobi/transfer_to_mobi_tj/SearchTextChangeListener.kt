/*
 * Handles each edit of the phone search field. It stores the text in the view model, disables the
 * button and resets the info block. It then starts a wallet lookup, with isForward false, once the
 * edited text passes isTjPhoneNumber or isRuPhoneNumber.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.TransferToMobiEvent

class SearchTextChangeListener(
    private val viewModel: TransferToMobiViewModel,
    private val searchText: State<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(changedText: TextFieldValue) {
        viewModel.onSearchTextChange(
            if (searchText.value.text.isEmpty()) {
                TextFieldValue(
                    checkFirstDigit(changedText.text.replaceSpace()),
                    TextRange(checkFirstDigit(changedText.text.replaceSpace()).length)
                )
            } else {
                changedText
            }
        )
        viewModel.onUiEvent(TransferToMobiEvent.OnButtonEnabled(false))
        viewModel.onUiEvent(TransferToMobiEvent.OnResetTextFieldInfoBlock)
        when {
            // The first check runs on space-stripped text, but the second runs on the raw text.
            // Text that matches neither starts no lookup.
            changedText.text.replaceSpace().isTjPhoneNumber() -> {
                // A 9-digit local number gets the country code prepended
                val digits = changedText.text.replaceSpace()
                // For example, "901234567" (9 digits) becomes "992901234567"; other lengths pass
                // through unchanged.
                val phoneNumber =
                    if (digits.length == 9) "992" + digits else digits
                viewModel.checkWalletInfo(phoneNumber, false)
            }

            changedText.text.isRuPhoneNumber() -> {
                viewModel.checkWalletInfo(changedText.text, false)
            }
        }
    }
}
