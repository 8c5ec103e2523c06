package tj.alif.mobi.core.ui.utils.formatters

import tj.alif.mobi.core.common.extensions.accountFormatter

/**
 * Shows a 20-digit bank account grouped as `***** *** *** *** *** ***` while it is typed.
 */
internal class RequisiteFormatter : GenericSeparatorVisualTransformation() {
    override fun transform(input: CharSequence): CharSequence = input.toString().accountFormatter()

    override fun isSeparator(c: Char): Boolean = c == ' '
}
