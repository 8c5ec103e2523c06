/*
 * Builds the bottom bar navigation host, with Home as the start destination. Each BottomBarItem
 * direction is a route whose composable draws that tab. The fragment and view model are passed
 * down to the tab contents, and openModalSheet goes only to Home.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel

@Composable
fun BottomNavGraph(
    navController: NavHostController,
    fragment: Fragment,
    homeScreenViewModel: MainViewModel,
    openModalSheet: (RootIntent) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = BottomBarItem.Home.direction
    ) {
        composable(route = BottomBarItem.Home.direction) {
            // Passes in the composable scope and the back stack entry for this destination.
            BottomNavGraphContent(fragment, homeScreenViewModel, navController, openModalSheet)(this, it)
        }
        composable(route = BottomBarItem.Payment.direction) {
            PaymentContent(fragment, homeScreenViewModel)
        }
        // Salom takes an optional action query argument. Because the argument is nullable,
        // navigating to the bare Salom direction also matches this route, and the argument is then
        // null.
        composable(
            route = BottomBarItem.Salom.direction + "?action={action}",
            arguments = listOf(
                navArgument("action") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            SalomContent(fragment, it)
        }
        composable(route = BottomBarItem.Bank.direction) {
            BankScreenContent(fragment, navController).Content(this, it)
        }
        composable(route = BottomBarItem.History.direction) {
            with(HistoryListDestination(fragment)) { Content(it) }
        }
    }
}
