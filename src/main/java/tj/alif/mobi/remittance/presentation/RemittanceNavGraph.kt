/*
 * Declares the remittance navigation graph for the Compose Destinations library. The graph is
 * routed at "remittance", opens on the local initial remittance screen, and indexes its seven
 * destinations by their route strings so the navigation host can resolve any of them from a route.
 */
package tj.alif.mobi.remittance.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.remittance.presentation.destinations.CurrencyInfoBottomSheetDestination
import tj.alif.mobi.remittance.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.remittance.presentation.destinations.LocalFinalRemittanceScreenDestination
import tj.alif.mobi.remittance.presentation.destinations.LocalInitialRemittanceScreenDestination
import tj.alif.mobi.remittance.presentation.destinations.RemittanceMyIdBottomSheetDestination
import tj.alif.mobi.remittance.presentation.destinations.RemittanceTypedDestination
import tj.alif.mobi.remittance.presentation.destinations.RemittanceWebScreenDestination
import tj.alif.mobi.remittance.presentation.destinations.SelectCardRemittanceBottomSheetDestination

object RemittanceNavGraph : NavGraphSpec {
    override val route: String = "remittance"
    override val startRoute: Route = LocalInitialRemittanceScreenDestination

    /**
     * associateBy keeps only the last entry for a repeated key, so each destination listed here
     * needs a distinct route or it would silently replace another one in the map.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<RemittanceTypedDestination<*>>(
        CurrencyInfoBottomSheetDestination,
        ErrorDialogDestination,
        RemittanceMyIdBottomSheetDestination,
        SelectCardRemittanceBottomSheetDestination,
        LocalFinalRemittanceScreenDestination,
        LocalInitialRemittanceScreenDestination,
        RemittanceWebScreenDestination,
    ).associateBy { it.route }
}
