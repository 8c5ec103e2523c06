/*
 * Reports an amount edit, as raw text, for the entry at index.
 */
package tj.alif.mobi.myhome.presentation.intent

interface PayMainIntent {
    data class AmountChanged(val index: Int, val amount: String) : PayMainIntent
}
