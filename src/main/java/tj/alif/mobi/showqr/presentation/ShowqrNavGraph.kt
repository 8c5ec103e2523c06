/*
 * Registers the show-QR feature's screens, bottom sheets and dialogs as one Compose Destinations
 * navigation graph. The graph has its own route, opens on the main show-QR screen, and lets the
 * navigation host turn any route string into its destination through a lookup map built once, when
 * the object is first used.
 */
package tj.alif.mobi.showqr.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.showqr.presentation.destinations.BmlConditionScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.BmlPayResultScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.BmlPayScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.ConditionAgreementsDestination
import tj.alif.mobi.showqr.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.InternetConnectionDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.InvoicePayScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.MyIdBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.MyQrScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.PayConfirmBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.ScannerScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.ShowQrMainScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.ShowqrTypedDestination

object ShowqrNavGraph : NavGraphSpec {
    override val route = "showqr"

    /**
     * This is the destination shown first when the graph is opened by its route, so it must also
     * be listed in the map below for the host to resolve it.
     */
    override val startRoute: Route = ShowQrMainScreenDestination

    /**
     * associateBy keys each destination by its route string, so if two routes were equal, the
     * later entry in the list would silently replace the earlier one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<ShowqrTypedDestination<*>>(
        MyIdBottomSheetDestination,
        PayConfirmBottomSheetDestination,
        PaymentMethodBottomSheetDestination,
        ErrorDialogDestination,
        InternetConnectionDialogDestination,
        ScannerScreenDestination,
        MyQrScreenDestination,
        ShowQrMainScreenDestination,
        BmlConditionScreenDestination,
        BmlPayScreenDestination,
        ConditionAgreementsDestination,
        InvoicePayScreenDestination,
        BmlPayResultScreenDestination,
    ).associateBy { it.route }
}
