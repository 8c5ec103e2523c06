package tj.alif.mobi.domain.data.superapp

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.payment.PaymentMethodProps

// Errors from updating the payment methods are ignored.
internal class UpdatePaymentMethodsErrorHandler {
    /**
     * The empty body emits nothing and does not rethrow, so the error goes no further.
     */
    suspend operator fun invoke(collector: FlowCollector<List<PaymentMethodProps>?>, e: Throwable){
    }
}
