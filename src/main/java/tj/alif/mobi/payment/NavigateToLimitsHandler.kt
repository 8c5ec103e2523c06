/*
 * Opens the limits screen from the payment fragment through navigateSafe.
 */
package tj.alif.mobi.payment

import androidx.navigation.Navigation
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.helpers.navigateSafe

internal class NavigateToLimitsHandler(
    private val f: PaymentFragment
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the fragment currently has no view.
        f.view?.let {
            Navigation.findNavController(it)
                .navigateSafe(R.id.action_global_limits)
        }
    }
}
