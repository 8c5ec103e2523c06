/*
 * Wraps a pay-button callback and one active repayment row into a no-argument function that passes
 * that row's credit number and payment amount.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import tj.alif.mobi.salom.presentation.uistates.ActiveRepaymentItemUiModel

class ActivePaymentItemPayAction(
    private val onPayBtnClicked: (accountNumber: String, amount: Double) -> Unit,
    private val model: ActiveRepaymentItemUiModel,
) : Function0<Unit> {
    override fun invoke() {
        onPayBtnClicked.invoke(model.creditNum, model.paymentAmount)
    }
}
