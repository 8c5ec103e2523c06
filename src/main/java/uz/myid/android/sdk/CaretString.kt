/*
 * Pairs a string with a caret position and a CaretGravity value.
 */
package uz.myid.android.sdk

data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity)
