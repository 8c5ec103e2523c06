/*
 * A suspending action that sends the NavController to one fixed route string when it is run in a
 * coroutine.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

private class NavigateToAction(
    private val navController: NavController,
    private val action: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope argument is not used, and each call navigates once.
        navController.navigate(action)
    }
}
