package tj.alif.mobi.home.ui.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class BottomBarNavOptions(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Стек разворачиваем до start destination с сохранением состояния, вкладку открываем single top.
        navController.graph.startDestinationRoute?.let { builder.popUpTo(it, BottomBarPopUpSaveState) }
        builder.launchSingleTop = true
        // This restores the state saved by an earlier saveState pop, so a tab returns as it was
        // left.
        builder.restoreState = true
    }
}
