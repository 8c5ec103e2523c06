/*
 * Package-level mutable counter starting at zero; inside CurrencyFormatter, its own private
 * property of the same name shadows it.
 */
package tj.alif.mobi.core.ui

var removedSpaces = 0
