package tj.alif.mobi.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows a card's expiry date typed as four digits in the form MM/YY, "1226" as "12/26". */
class ExpiredCardDateMask : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text.take(4)
        val out = if (trimmed.length > 2) trimmed.substring(0, 2) + "/" + trimmed.substring(2) else trimmed
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = if (offset <= 2 || trimmed.length <= 2) offset.coerceAtMost(out.length) else (offset + 1).coerceAtMost(out.length)
            override fun transformedToOriginal(offset: Int) = if (offset <= 2) offset.coerceAtMost(trimmed.length) else (offset - 1).coerceAtMost(trimmed.length)
        }
        return TransformedText(AnnotatedString(out), mapping)
    }
}
