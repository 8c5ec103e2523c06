/*
 * Pops back to home_screen saving its state, keeps a single top copy, and restores saved state.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import androidx.navigation.NavOptionsBuilder

/**
 * Опции навигации для перехода на домашний экран
 */
internal object NavigateHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
        p1.restoreState = true
        p1.popUpTo("home_screen") { saveState = true }
    }
}
