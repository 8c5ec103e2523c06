/*
 * Reacts to a failed data load by showing a warning, hiding the extra info and closing the
 * progress dialog.
 */
package tj.alif.mobi.transfer

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.common.AlifAlert

private class PrepareDataErrorHandler(
    private val phase: TransferToCardFinalPhase
) {

    suspend operator fun invoke(collector: FlowCollector<List<*>?>, exception: Throwable) {
        phase.paymentMethodFragment.openWarningAlert()
        phase.paymentMethodFragment.hideExtraInfo()
        AlifAlert.showProgressDialog(false)
    }
}
