/*
 * Invoking this navigates the final transfer phase to the MyId screen by action id.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById

internal class NavigateToMyId(private val phase: TransferToCardFinalPhase) : () -> Unit {
    override fun invoke() {
        phase.goToScreenById(R.id.action_global_MyIdFragment)
    }
}
