/*
 * Handles the back action in one of two ways, and the choice is fixed at construction by fromHome.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import android.view.View
import androidx.navigation.findNavController
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

internal class NavigateUpAction(
    private val fromHome: Boolean,
    private val view: View,
    private val navigationDispatcher: (AutoPaymentNavIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // When fromHome is true, the View's own NavController pops the back stack. Otherwise the
        // caller's navigation dispatcher receives a NavigateUp intent and handles it.
        if (fromHome) view.findNavController().navigateUp()
        else navigationDispatcher(AutoPaymentNavIntent.NavigateUp())
    }
}
