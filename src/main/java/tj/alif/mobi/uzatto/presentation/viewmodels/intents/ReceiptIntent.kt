/*
 * Sealed intent set with one case flagging the first transaction.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.intents

sealed interface ReceiptIntent {

    data class SetFirstTransaction(val value: Boolean): ReceiptIntent
}
