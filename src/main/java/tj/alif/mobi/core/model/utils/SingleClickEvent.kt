/*
 * Factory that returns a new cutter on each call, so callers never share timing state.
 */
package tj.alif.mobi.core.model.utils

fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = MultipleEventsCutterImpl()
