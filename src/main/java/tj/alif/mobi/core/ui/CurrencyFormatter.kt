/*
 * A Compose VisualTransformation that shows a typed amount with its whole part grouped by spaces
 * into threes and at most two decimals after a comma. The filter runs the text through the static
 * currencyFormatter, then builds an OffsetMapping that counts spaces to move the cursor between
 * raw and formatted text. The mapping's two directions share the removedSpaces field:
 * transformedToOriginal sets it, and originalToTransformed adds it. So a forward result depends on
 * which reverse call ran last on the same instance.
 */
package tj.alif.mobi.core.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import tj.alif.mobi.core.common.extensions.replaceDot

class CurrencyFormatter(
) : VisualTransformation {

    // Spaces between the mapped original offset and the transformed offset, recorded by
    // transformedToOriginal and added back by originalToTransformed.
    private var removedSpaces = 0

    /**
     * The formatted string is rebuilt on every filter call, and the mapping object captures that
     * string.
     */
    private fun makeCardNumberFilter(text: AnnotatedString): TransformedText {
        val formattedNumber = currencyFormatter(text.text)
        val offSetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Adds the spaces found in the first offset formatted characters. For example,
                // "12345" becomes "12 345"; offset 3 sees "12 " with one space and maps to 4, just
                // after the 3. The result is clamped to the formatted length.
                val spaceCount = offset + offsetMaskCount(formattedNumber.take(offset)) + removedSpaces
                return if (spaceCount > formattedNumber.length) formattedNumber.length else spaceCount
            }

            override fun transformedToOriginal(offset: Int): Int {
                removedSpaces = 0
                // Subtracts the spaces in the first offset formatted characters. For example,
                // offset 4 in "12 345" sees "12 3" and maps to 3. The spaces between that position
                // and offset are then stored for the forward direction.
                val transLineStart = offset - offsetMaskCount(formattedNumber.take(offset))
                val string = formattedNumber.substring(transLineStart, offset)
                removedSpaces = offsetMaskCount(string)
                return transLineStart
            }
        }

        return TransformedText(
            AnnotatedString(formattedNumber),
            offSetTranslator
        )
    }
    override fun filter(text: AnnotatedString): TransformedText {
        return makeCardNumberFilter(text)
    }
    /**
     * Counts only plain space characters; a null string counts as 0.
     */
    fun offsetMaskCount(maskedText: String?): Int {
        var count = 0;
        if (maskedText != null) {
            for (c in maskedText.indices) {
                if (maskedText[c] == ' ') count++
            }
        }
        return count;
    }

    companion object {
        /**
         * After replaceDot, a '-' becomes a decimal comma unless hasMinus is true. The text is
         * split on ','. The whole part is capped at 10 characters, plus the fraction length plus
         * one when a fraction exists. To group it, the string is reversed, cut into threes, joined
         * with spaces and reversed back. Example: "1234567,891" gives "1 234 567,89". A trailing
         * comma is kept, and an empty input returns an empty string.
         */
        fun currencyFormatter(text: String, hasMinus: Boolean = false): String {
            var sourceStr = text.replaceDot()
            if (!hasMinus) {
                sourceStr = sourceStr.replace("-", ",")
            }

            val splitText = sourceStr.split(",")

            var allowedNum = 10

            if (splitText.size == 2 && splitText[1].isNotEmpty()) {
                allowedNum += splitText[1].length + 1
            } else if (splitText.size == 2 && splitText[1].isEmpty()) {
                allowedNum += 1
            }


            var resultStr = splitText[0].take(allowedNum).reversed().chunked(3)
                .joinToString(separator = " ")
                .reversed()

            resultStr += if (splitText.size >= 2 && splitText[1].isNotEmpty()) {
                "," + splitText[splitText.size - 1].take(2)
            } else if (splitText.size == 2 && splitText[1].isEmpty()) {
                ","
            } else {
                ""
            }

            return resultStr
        }
    }
}
