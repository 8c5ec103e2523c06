/*
 * Integer division drops the last two digits, e.g. 12345 becomes "123".
 */
package tj.alif.mobi.core.common.extensions

fun Long.round(): String = (this / 100).toString()
