/*
 * A content-type function that returns null for every active repayment item and never looks at the
 * item.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import tj.alif.mobi.salom.presentation.uistates.ActiveRepaymentItemUiModel

object ActivePaymentsNoContentType : Function1<ActiveRepaymentItemUiModel, Nothing?> {
    override fun invoke(p1: ActiveRepaymentItemUiModel): Nothing? {
        return null
    }
}
