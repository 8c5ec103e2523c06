/*
 * Invoice actions form a closed set. Only ShowConfirm carries a Context and only
 * ChangePaymentMethod carries an index; the other three are singletons.
 */
package tj.alif.mobi.showqr.presentation.intent

import android.content.Context

sealed interface InvoiceIntent {
    object ShowLoading : InvoiceIntent
    data class ShowConfirm(val context: Context) : InvoiceIntent
    data class ChangePaymentMethod(val index: Int) : InvoiceIntent
    object Pay : InvoiceIntent
    object ClosePayment : InvoiceIntent
}
