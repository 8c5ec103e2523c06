/*
 * Defines the transfer feature's navigation graph for the Compose Destinations library. The graph
 * is reached by the route "transfer" and opens on the start-transfer screen. It exposes its member
 * destinations in a map keyed by each destination's own route, which the library uses to resolve
 * routes inside this graph.
 */
package tj.alif.mobi.transfer.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.transfer.presentation.destinations.AddFavoriteDialogDestination
import tj.alif.mobi.transfer.presentation.destinations.AddFavoriteTransferBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.AttoTransferScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.CardByPhoneBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.CardsListBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.ContactsBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.EditFavoriteTransferScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.FavoriteTransferScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.LimitInfoBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.RecentTransfersBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.StartTransferScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferConfirmBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferInitialScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferOtpScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferResultScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferToWalletScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferTypedDestination

/**
 * As an object, the graph exists once, and the map below is built a single time when the object is
 * first initialized.
 */
object TransferNavGraph : NavGraphSpec {
    /**
     * This is the route of the graph itself, separate from the routes of the destinations inside
     * it; navigating to "transfer" lands on startRoute.
     */
    override val route: String = "transfer"

    override val startRoute: Route = StartTransferScreenDestination

    /**
     * associateBy keys each of the eighteen listed destinations by its route, so a destination
     * missing from this list is absent from the map. If two destinations shared a route, the later
     * one would replace the earlier. startRoute is cast back because it is typed only as Route.
     * The cast succeeds for StartTransferScreenDestination but would throw ClassCastException
     * during initialization if startRoute were set to some other Route.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<TransferTypedDestination<*>>(
        AddFavoriteDialogDestination,
        AddFavoriteTransferBottomSheetDestination,
        CardByPhoneBottomSheetDestination,
        CardsListBottomSheetDestination,
        ContactsBottomSheetDestination,
        LimitInfoBottomSheetDestination,
        PaymentMethodBottomSheetDestination,
        RecentTransfersBottomSheetDestination,
        TransferConfirmBottomSheetDestination,
        AttoTransferScreenDestination,
        EditFavoriteTransferScreenDestination,
        FavoriteTransferScreenDestination,
        startRoute as TransferTypedDestination<*>,
        TransferFinalScreenDestination,
        TransferInitialScreenDestination,
        TransferOtpScreenDestination,
        TransferResultScreenDestination,
        TransferToWalletScreenDestination
    ).associateBy { it.route }
}
