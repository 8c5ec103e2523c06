/*
 * Sets the shared flag to true, which TrancheDismissHandler reads to choose focus, then forwards
 * the tranche to onclickListener.
 */
package tj.alif.mobi.payment

import kotlin.jvm.internal.Ref
import tj.alif.mobi.core.model.payment.Tranche

internal class TrancheSelectedHandler(
    private val trancheSelected: Ref.BooleanRef,
    private val f: PaymentFragment
) : (Tranche) -> Unit {
    override fun invoke(tranche: Tranche) {
        trancheSelected.element = true
        f.onclickListener(tranche)
    }
}
