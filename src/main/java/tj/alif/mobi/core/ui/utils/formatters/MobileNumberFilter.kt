/*
 * Shows up to nine typed digits as a phone number, with spaces after the second, fifth and seventh
 * digits. The remaining positions are padded with an underscore placeholder, so the whole pattern
 * stays visible. The offset mapping uses fixed ranges that match those space positions.
 */
package tj.alif.mobi.core.ui.utils.formatters

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

fun AnnotatedString.mobileNumberFilter(): TransformedText {
    var number = ""

    // Characters past the ninth are ignored both for display and for cursor clamping.
    if (text.length >= 9) number = text.substring(0..8)
    else number = text
    val malePostCode: String = " _ _  _ _ _  _ _  _ _"
    val maleLength = 21

    val builder = AnnotatedString.Builder()

    number.forEachIndexed { index, c ->
        builder.append(c)
        if (index == 1 || index == 4 || index == 6) {
            builder.append(" ")
        }
    }

    // Appends the tail of the 20-character trimmed placeholder that still fits. For input "12" the
    // builder holds "12 " (3 chars), so (21 - 3) - 2 = 16 placeholder characters follow. With nine
    // digits the count is 0.
    builder.append(
        malePostCode.trim().takeLast(
            (maleLength - builder.length) - number.length
        )
    )
    val annotatedString = builder.toAnnotatedString()

    val tfo = object : OffsetMapping {
        // Offsets 0–1 stay as they are, 2–4 gain one, 5–6 gain two, 7–9 gain three, and larger
        // ones become 12, all clamped to the shown length. For example, 5 maps to 7.
        override fun originalToTransformed(offset: Int): Int {
            var offset = offset
            if (offset > 1) {
                if (offset <= 4) {
                    offset += 1
                } else if (offset <= 6) {
                    offset += 2
                } else if (offset <= 9) {
                    offset += 3
                }else {
                    offset = 12
                }
            }
            if (offset >= annotatedString.text.length) {
                offset = annotatedString.text.length
            }
            return offset
        }

        // Reverses the ranges above and clamps to the digit count, so the cursor never maps into
        // the placeholder. For example, 7 maps back to 5.
        override fun transformedToOriginal(offset: Int): Int {
            var offset = offset
            if (offset > 2) {
                if (offset <= 6) {
                    offset -= 1
                } else if (offset <= 9) {
                    offset -= 2
                } else if (offset <= 9) {
                    offset -= 3
                } else if (offset <= 12)
                    offset -= 3
                else {
                    offset = 12
                }
            }
            if (offset >= number.length) {
                offset = number.length
            }
            return offset
        }
    }


    return TransformedText(
        text = annotatedString, offsetMapping = tfo
    )
}
