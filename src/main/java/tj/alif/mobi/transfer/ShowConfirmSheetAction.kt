/*
 * Deferred action that shows the given payment confirmation sheet on the phase's parent fragment
 * manager under the tag "PaymentBottomSheet".
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.payment.PaymentConfirmationModalDialog

private class ShowConfirmSheetAction(
    private val bottomSheet: PaymentConfirmationModalDialog,
    private val phase: TransferToCardFinalPhase
) : () -> Unit {

    override fun invoke() {
        bottomSheet.show(phase.parentFragmentManager, "PaymentBottomSheet")
    }
}
