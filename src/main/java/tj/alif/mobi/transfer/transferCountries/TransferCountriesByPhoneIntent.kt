package tj.alif.mobi.transfer.transferCountries

import androidx.compose.ui.text.input.TextFieldValue

/** What the transfer-by-phone screen hands its view model: the receiver's number as typed. */
sealed class TransferCountriesByPhoneIntent {
    data class TextChanged(val text: TextFieldValue) : TransferCountriesByPhoneIntent()
}
