/*
 * Two-value enum: Option and Background, with ordinals 0 and 1.
 */
package tj.alif.mobi.core.ui.components

enum class MultiSelectorOption {
    Option,
    Background
}
