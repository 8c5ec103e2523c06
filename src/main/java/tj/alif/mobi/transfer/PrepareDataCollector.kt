/*
 * Applies the loaded limits and commission to the payment screen once preparation finishes, then
 * requests a rate.
 */
package tj.alif.mobi.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.TransactionLimitModel

/**
 * Collects prepared data and processes it.
 */
private class PrepareDataCollector(private val payment: TransferInternationalCardPayment) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        AlifAlert.hideProgressDialog()
        // An empty list only hides the progress dialog. A non-empty list needs an item at index 1,
        // and items of the wrong type become null.
        if(value.isNotEmpty()) {
            payment.limits = value.firstOrNull() as? TransactionLimitModel
            payment.commissionModel = value[1] as? CommissionModel
            payment.changeLimits(payment.limits?.payload)
            payment.getRate()
        }
    }
}
