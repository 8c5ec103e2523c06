/*
 * Callback for a list item click that passes on the clicked payment method.
 */
package tj.alif.mobi.helpers

import tj.alif.mobi.repositories.payment.PaymentMethodProps

interface IRecyclerViewItemListener {
    fun onItemClicked(item: PaymentMethodProps)
}
