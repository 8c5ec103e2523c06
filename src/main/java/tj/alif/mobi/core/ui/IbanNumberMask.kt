/*
 * A Compose VisualTransformation that shows up to 32 typed characters in groups of four, split by
 * a separator. The filter builds the display string once, then pairs it with a hand-written
 * OffsetMapping made of fixed ranges. That mapping counts each separator as one character.
 */
package tj.alif.mobi.core.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class IbanNumberMask(
    private val separator: String = " "
) : VisualTransformation {

    private fun makeCardNumberFilter(text: AnnotatedString, separator: String): TransformedText {
        // Characters past 32 are dropped from the display, and the reverse mapping clamps to this
        // trimmed length.
        val trimmed = text.text.take(32)
        var regex = ""

        // A separator is appended after index 3, 7, up to 27, so there are at most seven. It
        // follows the fourth character of a full group even when nothing comes after it:
        // "ABCDEFGH" shows as "ABCD EFGH" plus a trailing separator.
        for (i in trimmed.indices) {
            regex += trimmed[i]
            when (i) {
                3 -> {
                    regex += separator
                }

                7 -> {
                    regex += separator
                }

                11 -> {
                    regex += separator
                }

                15 -> {
                    regex += separator
                }

                19 -> {
                    regex += separator
                }

                23 -> {
                    regex += separator
                }

                27 -> {
                    regex += separator
                }
            }
        }

        val cardNumberOffsetTranslator = object : OffsetMapping {
            // Adds one per group already passed. For example, raw offset 5 maps to 6, just after
            // the E in "ABCD EF". The bands end at 3, 7, 11, 16, 20, 24, 28 and 32, and anything
            // larger goes to the end of the display string.
            override fun originalToTransformed(offset: Int): Int {
                return if (offset <= 3) {
                    offset
                } else if (offset > 3 && offset <= 7) {
                    offset + 1
                } else if (offset > 7 && offset <= 11) {
                    offset + 2
                } else if (offset > 11 && offset <= 16) {
                    offset + 3
                } else if (offset > 16 && offset <= 20) {
                    offset + 4
                } else if (offset > 20 && offset <= 24) {
                    offset + 5
                } else if (offset > 24 && offset <= 28) {
                    offset + 6
                } else if (offset > 28 && offset <= 32) {
                    offset + 7
                } else {
                    regex.length
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Works in bands of five display characters, four plus a separator, and subtracts
                // one per band: display offset 6 maps back to 5. Offsets above 39 clamp to the
                // trimmed input length.
                return if (offset <= 4) {
                    offset
                } else if (offset > 4 && offset <= 9) {
                    offset - 1
                } else if (offset > 9 && offset <= 14) {
                    offset - 2
                } else if (offset > 14 && offset <= 19) {
                    offset - 3
                } else if (offset > 19 && offset <= 24) {
                    offset - 4
                } else if (offset > 24 && offset <= 29) {
                    offset - 5
                } else if (offset > 29 && offset <= 34) {
                    offset - 6
                } else if (offset > 34 && offset <= 39) {
                    offset - 7
                } else {
                    trimmed.length
                }
            }
        }

        return TransformedText(
            AnnotatedString(regex),
            cardNumberOffsetTranslator
        )
    }

    override fun filter(
        text: AnnotatedString,
    ): TransformedText {
        // Uses the separator given to the constructor, a single space by default.
        return makeCardNumberFilter(text, separator)
    }
}
