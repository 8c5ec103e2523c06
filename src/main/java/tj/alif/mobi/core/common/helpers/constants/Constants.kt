/*
 * Lazily built card-number mask, spaced card-number pattern, and TR-prefixed 24-digit IBAN
 * pattern.
 */
package tj.alif.mobi.core.common.helpers.constants

import kotlin.text.Regex

val cardMask by lazy {"××××  ××××  ××××  ××××"}

val cardRegex by lazy { Regex("^([\\d]{4}(\\s{1,2})?){4}([\\d]{1,4})?\$") }
val regexIban by lazy { Regex("^TR\\d{2}\\d{5}\\d{1}\\d{16}\$")}
