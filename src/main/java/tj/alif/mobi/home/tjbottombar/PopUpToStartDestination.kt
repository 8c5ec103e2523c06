/*
 * Navigation option block that pops the back stack to the graph's start destination. It saves the
 * state of the popped screens so it can be restored later.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class PopUpToStartDestination(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Only pops when the graph has a start route
        navController.graph.startDestinationRoute?.let { route ->
            navigate.popUpTo(route) { saveState = true }
        }
    }
}
