/*
 * A text-change handler for the third content field that ignores its string.
 */
package tj.alif.mobi.salom.presentation.screens.order

fun OrderSalomContentThirdTextChange(it: String) { }
