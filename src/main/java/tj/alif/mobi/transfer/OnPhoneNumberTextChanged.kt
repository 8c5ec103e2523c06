/*
 * Reacts to edits in the phone field by detecting a country and wallet from digit input and
 * switching to the wallet format for other input. It then filters contacts, or resets paging when
 * the field is empty. checkingPhoneNumber holds the last handled text between calls.
 */
package tj.alif.mobi.transfer

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tj.alif.mobi.utils.setCursorPosition

private fun TransferToCardInitialPhase.onPhoneNumberTextChanged(input: CharSequence?, checkingPhoneNumber: Ref.ObjectRef<String?>) {
    // Text that equals the last handled value is skipped.
    if (input != null && input.toString() != checkingPhoneNumber.element) {
        // Whitespace and plus signs are dropped, so "+992 90" becomes "99290".
        val phoneNumber = input.toString().lowercase().replace(Regex("\\s|\\+"), "")
        binding.continueBtn.isEnabled = false
        if (phoneNumber.isNotEmpty()) {
            // Two or more digits look up the country and wallet from the raw field text.
            if (Regex("\\+?\\d+\$").matches(phoneNumber)) {
                if (phoneNumber.length > 1) {
                    findCountry(binding.phoneNumber.text.toString())
                    checkWalletInfo(binding.phoneNumber.text.toString())
                }
            } else {
                currentCountry = null
                changeWalletTextWatcher(stringFormat)
            }
            // Input with letters: the phone watcher is detached, and if the field holds "+" with
            // more text, that text without "+" or whitespace becomes the wallet number and is
            // written back with the cursor moved.
            if (!TextUtils.isDigitsOnly(phoneNumber)) {
                currentCountry = null
                binding.phoneNumber.removeTextChangedListener(phoneNumberWatcher)
                if (binding.phoneNumber.text.contains("+") && binding.phoneNumber.text.length > 1) {
                    viewModel.walletNumber.value =
                        binding.phoneNumber.text.toString().replace("+", "")
                            .replace("""\s""".toRegex(), "")
                    changeWalletTextWatcher(stringFormat)
                    binding.phoneNumber.setText(viewModel.walletNumber.value)
                    binding.phoneNumber.setCursorPosition(viewModel.walletNumber.value)
                }
            }
        }
        // When cleared, paging restarts at offset 0, but only if contacts were loaded.
        if(phoneNumber.isNotEmpty()){
            lifecycleScope.launch {
                observeFilteredContacts(phoneNumber)
            }
        }else if(phoneNumber.isEmpty()){
            if(contactsList.isNotEmpty()){
                offset = 0
                contactsList = arrayListOf()
                canScroll = true
                getContactsByLimits()
            }
        }
        // Stored so the same text is not handled again.
        checkingPhoneNumber.element = input.toString()
    }
}
