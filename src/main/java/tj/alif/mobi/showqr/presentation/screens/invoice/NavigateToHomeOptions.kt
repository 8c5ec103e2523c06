/*
 * Navigation options for going home: reuse a top instance, restore saved state, and pop back to
 * home_screen while saving state.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import androidx.navigation.NavOptionsBuilder

object NavigateToHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
        navigate.restoreState = true
        navigate.popUpTo("home_screen", PopUpToSaveState)
    }
}
