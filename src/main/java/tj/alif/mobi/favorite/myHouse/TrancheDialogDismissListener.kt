/*
 * When the tranche dialog closes, clears the fragment's reference to it and moves focus, showing
 * the keyboard, to one of two fields.
 */
package tj.alif.mobi.favorite.myHouse

import kotlin.jvm.internal.Ref
import tj.alif.mobi.core.ui.components.showKeyboard

internal class TrancheDialogDismissListener(
    private val fragment: AddPaymentFragment,
    private val trancheSelected: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        fragment.trancheDialogFragment = null
        // The flag is set on a tranche pick: true sends focus to the amount field, and a dismissal
        // without a pick returns focus to the phone field.
        if (trancheSelected.element) {
            fragment.binding.amountPayment.requestFocus()
            fragment.binding.amountPayment.showKeyboard()
        } else {
            fragment.binding.phonePayment.requestFocus()
            fragment.binding.phonePayment.showKeyboard()
        }
    }
}
