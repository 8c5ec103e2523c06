/*
 * Navigation options that pop the back stack up to the graph's start destination, saving the
 * popped entries' state.
 */
package tj.alif.mobi.home.ui.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class BankNavOptions(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Nothing is popped when the graph has no start destination route.
        navController.graph.startDestinationRoute?.let { builder.popUpTo(it, BankPopUpSaveState) }
    }
}
