/*
 * Base for Compose visual transformations that insert separator characters into text-field input.
 * Subclasses supply transform and isSeparator, and filter builds the displayed text plus an offset
 * mapping derived from where separators land. The mapping assumes every non-separator output
 * character stands for one input character, in order.
 */
package tj.alif.mobi.core.ui.utils.formatters

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal abstract class GenericSeparatorVisualTransformation : VisualTransformation {
    abstract fun transform(input: CharSequence): CharSequence
    abstract fun isSeparator(c: Char): Boolean
    override fun filter(text: AnnotatedString): TransformedText {
        val transformed = transform(text)

        return TransformedText(
            text = AnnotatedString(transformed.toString()),
            offsetMapping = object : OffsetMapping {
                // Position i in the list is where original offset i lands. For "1234 56" the
                // non-separators give [0,1,2,3,4,6,7], so offset 5 maps to 6. An offset past the
                // end falls back to 0.
                override fun originalToTransformed(offset: Int): Int {
                    val map = buildList {
                        transformed.forEachIndexed { index, c ->
                            if (!isSeparator(c)) add(index + 1)
                        }
                    }
                    val list = listOf(0) + map
                    return try {
                        list[offset]
                    } catch (e: Exception) {
                        0
                    }
                }

                // Subtracts the number of separators lying before the offset. In "1234 56", offset
                // 6 has one separator, at index 4, before it, giving 5. Any failure returns 0.
                override fun transformedToOriginal(offset: Int): Int {
                    return try {
                        offset - (buildList {
                            transformed.forEachIndexed { index, c ->
                                if (isSeparator(c)) add(index)
                            }
                        }.let {
                            if (it.isEmpty()) {
                                0
                            } else {
                                it.filter { it < offset }.count()
                            }
                        })
                    } catch (e: Exception) {
                        return 0
                    }
                }
            }
        )
    }
}
