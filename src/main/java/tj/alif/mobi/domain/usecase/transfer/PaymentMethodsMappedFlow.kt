/*
 * Presents a flow of payment method props as a flow of payment method data by converting each
 * emitted list.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentMethodProps

class PaymentMethodsMappedFlow(private val upstream: Flow<List<PaymentMethodProps>>) :
    Flow<List<PaymentMethodData>> {

    override suspend fun collect(collector: FlowCollector<List<PaymentMethodData>>) {
        // Each collect starts a fresh upstream collection, and upstream exceptions propagate
        // unchanged.
        upstream.collect(PaymentMethodsMapCollector(collector))
    }

}
