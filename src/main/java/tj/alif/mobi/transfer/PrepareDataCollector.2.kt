/*
 * Receives the prepared data list, closes the progress dialog, focuses the amount field with the
 * keyboard, stores limits and commission, then refreshes the limits and the rate.
 */
package tj.alif.mobi.transfer

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.ui.components.showKeyboard

private class PrepareDataCollector(
    private val phase: TransferToCardFinalPhase
) : FlowCollector<List<*>?> {

    override suspend fun emit(value: List<*>?) {
        AlifAlert.showProgressDialog(false)
        phase.paymentMethodFragment.binding.amountPayment.requestFocus()
        phase.paymentMethodFragment.binding.amountPayment.showKeyboard()

        // Element 0 is read as limits and element 1 as commission, and a wrong type yields null; a
        // null list throws here, and a list shorter than two throws at value[1].
        phase.limits = value!!.firstOrNull() as? TransactionLimitModel
        phase.commissionModel = value[1] as? CommissionModel
        phase.changeLimits(phase.limits?.payload)
        phase.getRate()
    }
}
