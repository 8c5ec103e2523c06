package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Lays the typed characters into mask: each maskNumber in mask takes the next character, and the
 * other mask characters are shown between them. Characters beyond the mask are shown as typed.
 */
class PhoneVisualTransformation(val mask: String, val maskNumber: Char) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        // starts[i] is where the i-th typed character lands in the shown text.
        val starts = IntArray(text.length + 1)
        var m = 0
        text.forEachIndexed { i, c ->
            while (m < mask.length && mask[m] != maskNumber) out.append(mask[m++])
            starts[i] = out.length
            out.append(c)
            if (m < mask.length) m++
        }
        starts[text.length] = out.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = starts[offset]
            override fun transformedToOriginal(offset: Int) =
                (0 until text.length).count { starts[it] < offset }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
