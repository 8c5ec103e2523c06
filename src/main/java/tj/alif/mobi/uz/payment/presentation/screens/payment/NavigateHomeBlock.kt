/*
 * Navigation options for returning to the home route without stacking duplicate copies.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.navigation.NavOptionsBuilder

private val NavigateHomeBlock: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
    restoreState = true
    popUpTo("home_screen") {
        saveState = true
    }
}
