/*
 * Shows the clear icon, waits 250 ms, rechecks the card BIN, then switches to phone transfer when
 * the text is a +998 mobile number.
 */
package tj.alif.mobi.transfer

import kotlinx.coroutines.delay
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

internal suspend fun TransferToCardInitialPhase.runPhoneNumberSearch(input: String, cat: UiTransferCategoryModel?) {
    showClearIcon(input.isNotEmpty())
    delay(250)
    checkCardBin(binding.cardNumber.text.toString())
    // Trimmed, spaces and "+" removed, then one "+" added, so "998 90 1234567" becomes
    // "+998901234567".
    val number = "+" + input.trim().replace(" ", "").replace("+", "")
    // +998 followed by a mobile operator prefix
    if (Regex("^\\+998(90|91|93|94|95|97|98|99|77|33|55|88)\\d*\$").matches(number)) {
        changeTabContact = true
        viewModel.transferMethod = "phone"
        cat?.transferMethod?.let { fullAdapter(it) }
        // Posts the raw input, not the normalized number.
        viewModel.walletNumber.postValue(input)
    } else {
        changeTabContact = false
    }
}
