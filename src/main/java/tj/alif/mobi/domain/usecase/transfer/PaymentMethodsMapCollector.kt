/*
 * Wraps a downstream collector so it accepts lists of payment method props, converting each list
 * before passing it on.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.toPaymentMethodData

class PaymentMethodsMapCollector(
    private val collector: FlowCollector<List<PaymentMethodData>>
) : FlowCollector<List<PaymentMethodProps>> {

    override suspend fun emit(value: List<PaymentMethodProps>) {
        // Order is kept, and an empty list is forwarded as an empty list.
        val list = value.map { toPaymentMethodData(it) }
        collector.emit(list)
    }

}
