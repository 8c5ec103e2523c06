/*
 * Stores a received confirmation list in paymentConfirmModel.data, the model that
 * MyIdResultHandler passes to confirmPayment.
 */
package tj.alif.mobi.payment

import tj.alif.mobi.core.model.payment.PaymentConfirmationData

internal class PaymentListHandler(
    private val f: PaymentFragment
) : (ArrayList<PaymentConfirmationData>?) -> Unit {
    override fun invoke(paymentList: ArrayList<PaymentConfirmationData>?) {
        // A null list leaves the existing data unchanged.
        paymentList?.let { f.paymentConfirmModel.data = it }
    }
}
