/*
 * A no-argument click handler for the offices icon, with an empty body.
 */
package tj.alif.mobi.salom.presentation.screens.order

fun OfficesDropDownIconClick() { }
