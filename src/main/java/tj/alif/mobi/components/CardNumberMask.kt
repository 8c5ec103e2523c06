/*
 * Formats a card number for display only: the first 16 characters are grouped in fours with a
 * separator, and an offset mapping keeps the cursor in step between raw and shown text.
 */
package tj.alif.mobi.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CardNumberMask(private val separator: String = " ") : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return makeCardNumberFilter(text, separator)
    }

    private fun makeCardNumberFilter(
        text: AnnotatedString,
        cardDividerChar: String
    ): TransformedText {

        // Characters past the 16th are not shown, though the field's value keeps them.
        val trimmed = if (text.text.length >= 16) text.text.substring(0..15) else text.text
        var out = ""
        for (i in trimmed.indices) {
            out += trimmed[i]
            if (i == 3 || i == 7 || i == 11) out += cardDividerChar
        }

        val cardNumberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    // Each group passed adds one position, matching a one-character separator: raw
                    // offset 5 maps to 6, just after "1234 5".
                    offset <= 3 -> offset
                    offset <= 7 -> offset + 1
                    offset <= 11 -> offset + 2
                    offset <= 16 -> offset + 3
                    else -> 19
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    // Displayed offset 10, after "1234 5678 ", maps back to raw 8.
                    offset <= 4 -> offset
                    offset <= 9 -> offset - 1
                    offset <= 14 -> offset - 2
                    offset <= 19 -> offset - 3
                    else -> 16
                }
            }
        }

        return TransformedText(AnnotatedString(out), cardNumberOffsetTranslator)
    }
}
