package tj.alif.mobi.core.ui.helpers

import tj.alif.mobi.core.model.payment.PaymentMethodProps

/**
 * Callback of the payment-method list: the method behind a tapped row, and a change of the
 * transfer limit that applies to it.
 */
interface IRecyclerViewItemListener {
    fun onItemClicked(item: PaymentMethodProps?)
    fun onLimitChanged()
}
