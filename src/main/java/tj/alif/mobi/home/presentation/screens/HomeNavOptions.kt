/*
 * Configures navigation to reuse the top destination instead of stacking a copy, and to restore
 * saved state.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.navigation.NavOptionsBuilder

internal object HomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.apply {
            launchSingleTop = true
            restoreState = true
            // Pops back to home_screen, saving popped state through SaveStatePopUp.
            popUpTo("home_screen", SaveStatePopUp)
        }
    }
}
