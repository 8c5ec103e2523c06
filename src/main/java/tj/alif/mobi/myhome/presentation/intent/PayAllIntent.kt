/*
 * Actions for paying several items: choose a payment method by index, remove one item, pay, or
 * close.
 */
package tj.alif.mobi.myhome.presentation.intent

import tj.alif.mobi.myhome.data.model.PayDto

interface PayAllIntent {
    data class ChangePaymentMethod(val index: Int) : PayAllIntent
    data class RemoveItem(val item: PayDto) : PayAllIntent
    object Pay : PayAllIntent
    object CloseIntent : PayAllIntent
}
