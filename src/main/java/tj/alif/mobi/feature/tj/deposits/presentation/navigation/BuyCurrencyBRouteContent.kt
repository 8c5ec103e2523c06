/*
 * Builds the second buy-currency step, BuyCurrencyScreenB, for one navigation destination. It
 * resolves a BuyCurrencyViewModel, collects three of its state flows, and passes them into the
 * screen along with callback objects. BuyCurrencyConfirmHandler and BuyCurrencyBackHandler handle
 * navigation, and BuyCurrencyDispatcherReference forwards screen intents to the view model.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency.BuyCurrencyScreenB
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.BuyCurrencyViewModel
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel

internal class BuyCurrencyBRouteContent(
    private val navController: NavHostController,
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
                // Keyed on backStackEntry, so the parent entry is looked up once per entry rather
                // than on every recomposition; getBackStackEntry throws if that route is not on
                // the back stack.
                val depositSubgraphEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(depositSubgraphRoute)
                }
                // With the parent graph entry as owner, this destination gets the same instance as
                // any other destination in that graph that requests it the same way, such as
                // BuyCurrencyRouteContent.
                hiltViewModel<BuyCurrencyViewModel>(viewModelStoreOwner = depositSubgraphEntry)
            }

        BuyCurrencyScreenB(
            uiState = viewModel.uiState.collectAsState().value,
            confirmBuyCurrencyState = viewModel.confirmBuyCurrencyState.collectAsState().value,
            exactCurrencyState = viewModel.exactCurrencyState.collectAsState().value,
            paymentInfoViewModel = hiltViewModel<PaymentInfoViewModel>(),
            navigateSuccessPage = BuyCurrencyConfirmHandler(
                buyCurrencyViewModel = viewModel,
                navController = navController,
            ),
            navigationDispatcher = BuyCurrencyBackHandler(navController = navController),
            eventDispatcher = BuyCurrencyDispatcherReference(viewModel),
        )
    }
}
