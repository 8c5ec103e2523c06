/*
 * Defines the "atto" navigation graph for Compose Destinations. The graph starts at
 * AttoScreenDestination and resolves its eleven screen, dialog and bottom-sheet destinations by
 * route string.
 */
package tj.alif.mobi.uzatto.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.uzatto.presentation.destinations.AttoConfirmBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.destinations.AttoInfoBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.destinations.AttoScreenDestination
import tj.alif.mobi.uzatto.presentation.destinations.AttoSubwayDialogDestination
import tj.alif.mobi.uzatto.presentation.destinations.AttoTypedDestination
import tj.alif.mobi.uzatto.presentation.destinations.PayBusScreenDestination
import tj.alif.mobi.uzatto.presentation.destinations.PaySubwayScreenDestination
import tj.alif.mobi.uzatto.presentation.destinations.ReceiptAttoScreenDestination
import tj.alif.mobi.uzatto.presentation.destinations.SelectCardListBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayMapScreenDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayScreenDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayShowQrScreenDestination

public object AttoNavGraph : NavGraphSpec {

    /**
     * The graph's own route, used when navigating into the whole graph rather than to one
     * destination.
     */
    override val route: String = "atto"

    /**
     * AttoScreenDestination is also listed in destinationsByRoute, so the start route resolves in
     * this graph.
     */
    override val startRoute: Route = AttoScreenDestination

    /**
     * associateBy keys each destination by its route. If two destinations shared a route, the
     * later one would replace the earlier one, and a destination left out of this list cannot be
     * reached by route through this graph.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<AttoTypedDestination<*>>(
        AttoConfirmBottomSheetDestination,
        AttoInfoBottomSheetDestination,
        AttoSubwayDialogDestination,
        SelectCardListBottomSheetDestination,
        AttoScreenDestination,
        PayBusScreenDestination,
        PaySubwayScreenDestination,
        ReceiptAttoScreenDestination,
        SubwayMapScreenDestination,
        SubwayScreenDestination,
        SubwayShowQrScreenDestination
    ).associateBy { it.route }
}
