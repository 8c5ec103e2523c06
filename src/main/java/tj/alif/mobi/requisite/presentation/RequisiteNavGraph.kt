/*
 * Declares the navigation graph for the requisite screens, dialogs and bottom sheets. It sets a
 * fixed graph route, makes the history screen the start route, and builds a lookup table from each
 * destination's route to its spec. Code that works with NavGraphSpec uses these three properties
 * to resolve destinations inside the graph.
 */
package tj.alif.mobi.requisite.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.requisite.presentation.destinations.AddRequisiteDialogDestination
import tj.alif.mobi.requisite.presentation.destinations.CardListRequisiteBottomSheetDestination
import tj.alif.mobi.requisite.presentation.destinations.ConfirmRequisiteBottomSheetDestination
import tj.alif.mobi.requisite.presentation.destinations.LimitRequisiteBottomSheetDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteAccountFirstScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteAccountSecondScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteBudgetScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteHistoryScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteOtpScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisitePaymentScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteResultScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteTypedDestination

/**
 * Navigation graph grouping all requisite destinations under a common route.
 */
public object RequisiteNavGraph : NavGraphSpec {
    /**
     * Route under which the whole graph is registered, apart from the routes of its destinations.
     */
    override val route: String = "requisite"

    /**
     * The graph opens on this destination, and it also appears in destinationsByRoute through the
     * cast below.
     */
    override val startRoute: Route = RequisiteHistoryScreenDestination

    /**
     * Keys each listed spec by its own route, and associateBy keeps the last spec when two share a
     * route. startRoute is declared as Route, so it is cast back to RequisiteTypedDestination to
     * fit the list. That cast throws ClassCastException if startRoute is ever set to something
     * that is not such a destination.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(
        AddRequisiteDialogDestination,
        CardListRequisiteBottomSheetDestination,
        ConfirmRequisiteBottomSheetDestination,
        LimitRequisiteBottomSheetDestination,
        RequisiteAccountFirstScreenDestination,
        RequisiteAccountSecondScreenDestination,
        RequisiteBudgetScreenDestination,
        startRoute as RequisiteTypedDestination<*>,
        RequisiteOtpScreenDestination,
        RequisitePaymentScreenDestination,
        RequisiteResultScreenDestination,
    ).associateBy { it.route }
}
