/*
 * Builds a two-route Compose navigation graph for the currency screens and hands transfer-category
 * selections back to the caller through navigateTo. Each route gets its own Hilt view model,
 * scoped to its navigation back stack entry.
 */
package tj.alif.currency_presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import tj.alif.currency_presentation.CurrenciesViewModel
import tj.alif.currency_presentation.converter_screen.CurrencyConvertorScreen
import tj.alif.currency_presentation.top_screen.CurrenciesTopViewModel
import tj.alif.currency_presentation.top_screen.CurrencyTopScreen
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

@Composable
fun CurrencyNavigation(
    startDestination: String = "topCurrencyList",
    navigateTo: (UiTransferCategoryModel) -> Unit
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // This route name matches the default startDestination, so the top-currency list opens
        // first unless the caller passes another route.
        composable(route = "topCurrencyList") {
            val currencyTopViewModel = hiltViewModel<CurrenciesTopViewModel>()
            CurrencyTopScreen(
                viewModel = currencyTopViewModel
            )
        }
        
        composable(route = "currencyList") {
            val currencyViewModel = hiltViewModel<CurrenciesViewModel>()
            // Collection pauses while the lifecycle is below STARTED, so the converter screen only
            // recomposes from state emitted while visible.
            val state by currencyViewModel.state.collectAsStateWithLifecycle()
            // The screen receives a state snapshot, sends user events back through onUIEvent, and
            // forwards chosen categories to the caller.
            CurrencyConvertorScreen(
                viewModel = state,
                eventDispatcher = currencyViewModel::onUIEvent,
                navigateTo = { navigateTo(it) }
            )
        }
    }
}
