/*
 * A text-change handler for the second content field that ignores its string.
 */
package tj.alif.mobi.salom.presentation.screens.order

fun OrderSalomContentSecondTextChange(it: String) { }
