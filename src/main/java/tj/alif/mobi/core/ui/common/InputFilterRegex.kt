package tj.alif.mobi.core.ui.common

import androidx.compose.ui.text.input.TextFieldValue

/** Filters for amount fields: digits with one decimal separator and at most two decimals. */
object InputFilterRegex {
    val decimalInput = Regex("^\\d*([.,]\\d{0,2})?$")

    /** The same value with a decimal comma turned into the point that the amounts parse. */
    fun filteredDecimalText(value: TextFieldValue): TextFieldValue = value.copy(text = value.text.replace(',', '.'))
}
