/*
 * When invoked, navigates from the menu to the pray time settings screen, calling the navigateSafe
 * helper instead of plain navigate.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.navigation.NavController

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.helpers.navigateSafe

internal class PrayTimeSettingsNavigationAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateSafe(R.id.action_menuFragment_to_prayTimeSettingsFragment)
    }
}
