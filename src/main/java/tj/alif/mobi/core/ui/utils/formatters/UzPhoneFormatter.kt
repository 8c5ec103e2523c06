/*
 * Picks, from thirteen masks, the one with as many asterisks as the input has characters and
 * passes it to toFormat, grouping 4, 2, 3, 2, 2. Spaces are declared separators for the base
 * offset mapping.
 */
package tj.alif.mobi.core.ui.utils.formatters

import tj.alif.mobi.core.common.extensions.toFormat

internal class UzPhoneFormatter : GenericSeparatorVisualTransformation() {
    private fun format(number: String): String {
        val len = number.length
        val mask: String? = buildList {
            add("*")
            add("**")
            add("***")
            add("****")
            add("**** *")
            add("**** **")
            add("**** ** *")
            add("**** ** **")
            add("**** ** ***")
            add("**** ** *** *")
            add("**** ** *** **")
            add("**** ** *** ** *")
            add("**** ** *** ** **")
        }.let { if (len - 1 >= 0 && len <= 13) it[len - 1] else null }

        return if (mask != null) number.toFormat(mask) else number
    }

    override fun transform(input: CharSequence): CharSequence {
        return format(input.toString())
    }

    override fun isSeparator(c: Char): Boolean = c == ' '


}
