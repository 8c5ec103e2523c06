/*
 * On a tranche pick, sets the flag to true and then passes the tranche to the fragment's
 * onclickListener.
 */
package tj.alif.mobi.favorite.myHouse

import kotlin.jvm.internal.Ref
import tj.alif.mobi.core.model.payment.Tranche

internal class TrancheClickListener(
    private val trancheSelected: Ref.BooleanRef,
    private val fragment: AddPaymentFragment
) : (Tranche) -> Unit {
    override fun invoke(tranche: Tranche) {
        // Set before the fragment call, so the flag already reads true while the pick is handled.
        trancheSelected.element = true
        fragment.onclickListener(tranche)
    }
}
