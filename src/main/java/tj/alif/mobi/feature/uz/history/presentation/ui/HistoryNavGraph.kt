/*
 * Defines the history feature's navigation graph as a singleton NavGraphSpec that the Compose
 * Destinations library reads through its three overrides. It names the graph "history" and starts
 * it at the main history screen. It builds a lookup from route string to destination spec out of a
 * fixed list of thirteen destinations, which mixes screens, dialogs and bottom sheets.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.AddFavoriteSuccessDialogDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.AddToFavoriteDialogDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.DownloadReceiptBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.ErrorDialogDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FilterOperationTypeBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FilterPaymentMethodBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FiscalReceiptScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryDetailScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryMainScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryTypedDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.MonitoringBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.PaidMonitoringScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.ReceiptScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.SupportBottomSheetDestination

object HistoryNavGraph: NavGraphSpec {
    /**
     * Identifies this graph when it is nested inside a parent graph, so it must not clash with
     * sibling graph routes.
     */
    override val route = "history"

    /**
     * The destination opened first when the app navigates to this graph's route.
     */
    override val startRoute: Route = HistoryMainScreenDestination

    /**
     * associateBy keys each destination by its own route; if two destinations shared a route, the
     * later one in the list would replace the earlier one. The list is typed
     * HistoryTypedDestination<*>, so only destinations of that type compile here, and a new
     * history destination is absent from this map unless it is added to the list.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<HistoryTypedDestination<*>>(
        AddFavoriteSuccessDialogDestination,
        AddToFavoriteDialogDestination,
        ErrorDialogDestination,
        HistoryMainScreenDestination,
        PaidMonitoringScreenDestination,
        MonitoringBottomSheetDestination,
        FilterPaymentMethodBottomSheetDestination,
        SupportBottomSheetDestination,
        FilterOperationTypeBottomSheetDestination,
        HistoryDetailScreenDestination,
        DownloadReceiptBottomSheetDestination,
        FiscalReceiptScreenDestination,
        ReceiptScreenDestination
    ).associateBy { it.route }
}
