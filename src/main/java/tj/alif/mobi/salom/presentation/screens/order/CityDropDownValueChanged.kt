/*
 * A text-change handler for the city field that ignores its string.
 */
package tj.alif.mobi.salom.presentation.screens.order

fun CityDropDownValueChanged(it: String) { }
