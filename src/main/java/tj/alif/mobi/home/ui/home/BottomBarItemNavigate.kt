/*
 * Navigates to a bottom-bar item's direction with options that pop to the start destination,
 * launch single top and restore state.
 */
package tj.alif.mobi.home.ui.home

import androidx.navigation.NavHostController

import tj.alif.mobi.home.tjbottombar.BottomBarItem

internal class BottomBarItemNavigate(
    private val navController: NavHostController,
    private val item: BottomBarItem,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(item.direction, BottomBarNavOptions(navController))
    }
}
