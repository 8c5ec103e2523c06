/*
 * Wraps cardMaskFilter as a VisualTransformation object so AlifCardTextField can pass it directly
 * as its visualTransformation.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal object CardMaskVisualTransformation : VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
            return cardMaskFilter(text)
    }
}
