/*
 * Click action that goes up one step in the navigation controller found from the given view.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.view.View
import androidx.navigation.findNavController

internal class NavigateUpAction(
    private val view: View
) : Function0<Unit> {
    override fun invoke() {
        // findNavController throws IllegalStateException if the view has no NavController
        // attached.
        view.findNavController().navigateUp()
    }
}
