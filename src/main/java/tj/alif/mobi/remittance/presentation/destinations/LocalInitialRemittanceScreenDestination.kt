package tj.alif.mobi.remittance.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import tj.alif.mobi.remittance.presentation.screens.LocalInitialRemittanceScreen

object LocalInitialRemittanceScreenDestination : RemittanceDirectionDestination {

    override val baseRoute: String = "local_initial_remittance_screen"
    /**
     * There are no arguments, so the route is just the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        // String must match the result type of the back navigator in
        // CurrencyInfoBottomSheetDestination.
        val currencyInfoRecipient = resultRecipient<CurrencyInfoBottomSheetDestination, String>()

        LocalInitialRemittanceScreen(
            navController = destinationsNavigator,
            resultCurrency = currencyInfoRecipient
        )
    }
}
