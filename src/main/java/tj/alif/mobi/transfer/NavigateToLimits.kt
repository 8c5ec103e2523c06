/*
 * Opens the limits screen through the navigation controller of the final transfer phase's view.
 */
package tj.alif.mobi.transfer

import androidx.navigation.Navigation
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.helpers.navigateSafe

internal class NavigateToLimits(private val phase: TransferToCardFinalPhase) : () -> Unit {
    override fun invoke() {
        // When the phase has no view, nothing happens.
        phase.view?.let { view ->
            Navigation.findNavController(view).navigateSafe(R.id.action_global_limits)
        }
    }
}
