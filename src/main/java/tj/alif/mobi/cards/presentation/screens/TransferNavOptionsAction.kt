/*
 * Nav options for transfer routes: launch single-top, restore saved state, and pop up to home
 * while saving the state of the popped screens.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.navigation.NavOptionsBuilder

internal object TransferNavOptionsAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
        navigate.restoreState = true
        navigate.popUpTo("home_screen", PopUpToSaveStateAction)
    }
}
