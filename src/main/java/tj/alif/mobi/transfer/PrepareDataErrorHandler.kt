/*
 * After a failed data preparation, shows the payment method fragment's warning alert, hides its
 * extra info and closes the progress dialog.
 */
package tj.alif.mobi.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.common.AlifAlert

/**
 * Handles errors during data preparation.
 */
private class PrepareDataErrorHandler(private val payment: TransferInternationalCardPayment) {
    suspend fun handle(collector: FlowCollector<List<Any>>, e: Throwable) {
        payment.paymentMethodFragment.openWarningAlert()
        payment.paymentMethodFragment.hideExtraInfo()
        AlifAlert.hideProgressDialog()
    }
}
