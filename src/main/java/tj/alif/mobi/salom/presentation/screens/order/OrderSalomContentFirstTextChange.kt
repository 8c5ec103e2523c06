/*
 * A text-change handler for the first content field that ignores its string.
 */
package tj.alif.mobi.salom.presentation.screens.order

fun OrderSalomContentFirstTextChange(it: String) { }
