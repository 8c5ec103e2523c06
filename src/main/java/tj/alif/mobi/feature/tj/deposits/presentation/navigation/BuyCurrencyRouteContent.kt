/*
 * Builds the first buy-currency step, BuyCurrencyScreenA, for one navigation destination. The view
 * model is resolved the same way as in BuyCurrencyBRouteContent: it is owned by the parent graph
 * entry when one exists, so both steps can share one instance. Its uiState is collected and handed
 * to the screen together with callbacks built from navController, the view model and the injected
 * navigationDispatcher.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency.BuyCurrencyScreenA
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.BuyCurrencyViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.NavigationGraphIntent

internal class BuyCurrencyRouteContent(
    private val navController: NavHostController,
    private val navigationDispatcher: (NavigationGraphIntent) -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The view model is scoped to the parent graph when there is one
        val depositSubgraphRoute = backStackEntry.destination.parent?.route
        val viewModel =
            if (depositSubgraphRoute == null) {
                hiltViewModel<BuyCurrencyViewModel>()
            } else {
                val depositSubgraphEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(depositSubgraphRoute)
                }
                hiltViewModel<BuyCurrencyViewModel>(viewModelStoreOwner = depositSubgraphEntry)
            }

        BuyCurrencyScreenA(
            uiState = viewModel.uiState.collectAsState().value,
            navigationDispatcher = BuyCurrencyIntentHandler(navController),
            eventDispatcher = BuyCurrencyDispatcher(viewModel),
            openMap = remember(navigationDispatcher) { OpenMapAction(navigationDispatcher) },
        )
    }
}
