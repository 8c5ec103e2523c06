/*
 * When invoked as a click callback, navigates from the menu screen to help through one fixed
 * navigation action.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.navigation.NavController

import tj.alif.mobi.R

internal class HelpNavigationAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(R.id.action_menuFragment_to_helpFragment)
    }
}
