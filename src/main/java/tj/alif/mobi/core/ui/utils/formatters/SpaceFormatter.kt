/*
 * Splits input into chunks of count characters joined by single spaces, so count 4 turns
 * "12345678" into "1234 5678".
 */
package tj.alif.mobi.core.ui.utils.formatters

internal class SpaceFormatter(private val count: Int) : GenericSeparatorVisualTransformation() {
    override fun transform(input: CharSequence): CharSequence {
        return input.chunked(count).joinToString(" ")
    }

    override fun isSeparator(c: Char): Boolean = c == ' '


}
