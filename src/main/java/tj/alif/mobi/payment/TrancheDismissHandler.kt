/*
 * When the tranche dialog closes, drops the fragment's reference to it and moves focus to one of
 * two fields.
 */
package tj.alif.mobi.payment

import kotlin.jvm.internal.Ref

internal class TrancheDismissHandler(
    private val f: PaymentFragment,
    private val trancheSelected: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        f.trancheDialogFragment = null
        // Reads the Ref that TrancheSelectedHandler sets: the amount field gets focus if a tranche
        // was picked, otherwise the phone field.
        if (trancheSelected.element) {
            f.showFocusAmount()
        } else {
            f.showFocusPhone()
        }
    }
}
