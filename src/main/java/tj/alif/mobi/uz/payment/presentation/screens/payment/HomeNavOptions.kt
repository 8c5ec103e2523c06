package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for navigating to the home screen.
 * Sets `launchSingleTop`, restores state, and pops everything up to
 * the `home_screen` route using [PopUpToSaveState].
 */
internal object HomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Single top stops a second home_screen copy being stacked when home is already on top.
        builder.launchSingleTop = true
        builder.restoreState = true
        // Popped screens have their state saved so restoreState can bring them back.
        builder.popUpTo("home_screen", PopUpToSaveState)
    }
}
