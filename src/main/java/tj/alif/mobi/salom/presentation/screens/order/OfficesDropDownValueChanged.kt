/*
 * A text-change handler for the offices field that ignores its string.
 */
package tj.alif.mobi.salom.presentation.screens.order

fun OfficesDropDownValueChanged(it: String) { }
