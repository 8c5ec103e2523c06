/*
 * Formats numeric text input for display by inserting space separators between thousands in the
 * integer part, while the stored text stays unchanged. reformat builds the display string and two
 * index tables, and filter wraps them in an OffsetMapping so cursor positions map between the raw
 * and spaced text. For example, "1234.5" displays as "1 234.5".
 */
package tj.alif.mobi.core.ui.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val decimalSymbol = '.'
private val groupingSymbol = ' '
/**
 * Groups whole numbers by threes using the space separator; it only ever receives integer digits.
 */
private val numberFormatter = DecimalFormat("#,###")
    .apply {
        decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = groupingSymbol
            decimalSeparator = decimalSymbol
        }
    }

private class Transformation(
    val formatted: String,
    val originalToTransformed: List<Int>,
    val transformedToOriginal: List<Int>,
)

class DecimalAmountTransformation : VisualTransformation {

    /**
     * Keeps leading zeros unformatted and groups the rest, so "01234" gives "0" + "1 234" and
     * "000" stays "000".
     */
    private fun formatInteger(digits: String): String {
        val rest = digits.trimStart('0')
        val zeros = digits.substring(0, digits.length - rest.length)
        return zeros + if (rest.isEmpty()) "" else numberFormatter.format(BigDecimal(rest))
    }

    /**
     * Throws IllegalStateException if the text has more than one dot; the empty string falls
     * through to the else branch unchanged.
     */
    private fun reformat(original: String): Transformation {
        // original may contain at most one decimalSymbol
        val splitDecimals = original.split(decimalSymbol)
        if (splitDecimals.size >= 3) {
            throw IllegalStateException("original text must have only one dot (use filteredDecimalText)")
        }
        val isDecimalPart = original.endsWith(decimalSymbol) //вызывающий код может сам внести '.' в ввод

        val formatted = when {
            original.isNotEmpty() && splitDecimals.size == 1 -> {
                formatInteger(splitDecimals[0]) + if (isDecimalPart) decimalSymbol else ""
            }
            // The fraction digits are appended as typed, so "1234." gives "1 234." and "." stays
            // ".".
            splitDecimals.size == 2 -> { //вызывающий код внес '.'
                formatInteger(splitDecimals[0]) + decimalSymbol + splitDecimals[1]
            }
            else -> {
                original
            }
        }

        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()
        // Counts the spaces seen so far, which turns a display index into an original index.
        var groupingSymbolsAccum = 0

        formatted.forEachIndexed { formattedIndex, formattedItem ->
            if (groupingSymbol == formattedItem) { // grouping symbols have no counterpart in the original text
                groupingSymbolsAccum++
            } else { // each non-grouping character corresponds to the next original character
                originalToTransformed.add(formattedIndex)
            }
            // A space maps to the original index of the digit after it. For "1 234.5", this list
            // becomes [0,0,1,2,3,4,5], while originalToTransformed becomes [0,2,3,4,5,6].
            transformedToOriginal.add(formattedIndex - groupingSymbolsAccum)
        }

        // extra entry for the cursor position after the last character
        transformedToOriginal.add((transformedToOriginal.maxOrNull() ?: -1) + 1)
        // Both lists gain one index past the end, giving [..,6] and [..,7], so the cursor can sit
        // after the last character; empty input gives [0].
        originalToTransformed.add((originalToTransformed.maxOrNull() ?: -1) + 1)

        return Transformation(
            formatted,
            originalToTransformed,
            transformedToOriginal
        )
    }

    /**
     * The offset lookups index the precomputed lists directly, so any offset from 0 through the
     * text length is valid.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val transformation = reformat(text.text)
        return TransformedText(
            AnnotatedString(transformation.formatted ?: ""),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return transformation.originalToTransformed[offset]
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return transformation.transformedToOriginal[offset]
                }
            })
    }

}
