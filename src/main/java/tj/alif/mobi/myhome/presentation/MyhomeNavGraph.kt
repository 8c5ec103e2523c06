/*
 * Declares the "myhome" navigation graph for the Compose Destinations library as a singleton spec.
 * It names the graph's route, makes MainScreenDestination the start destination, and builds a map
 * from each destination's route string to that destination so the library can resolve a route to
 * the screen, sheet or dialog it shows.
 */
package tj.alif.mobi.myhome.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.myhome.presentation.destinations.AddFavoriteToMyHomeDestination
import tj.alif.mobi.myhome.presentation.destinations.ConfirmMyHomeBottomSheetDestination
import tj.alif.mobi.myhome.presentation.destinations.CreateMyHomeBottomSheetDestination
import tj.alif.mobi.myhome.presentation.destinations.EditFavoriteBottomSheetDestination
import tj.alif.mobi.myhome.presentation.destinations.MainScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.MyHomeErrorDialogDestination
import tj.alif.mobi.myhome.presentation.destinations.MyHomeOtpScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.MyHomePayResultScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.MyHomeScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.MyIdDialogDestination
import tj.alif.mobi.myhome.presentation.destinations.MyhomeTypedDestination
import tj.alif.mobi.myhome.presentation.destinations.OnBoardingScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.PayAllMainScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.PayFinalScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.ProvidersScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.RenameHomeBottomSheetDestination

object MyhomeNavGraph : NavGraphSpec {
    override val route: String = "myhome"
    /**
     * The start destination also goes into the map on the next property through a cast, so it must
     * stay a MyhomeTypedDestination.
     */
    override val startRoute: Route = MainScreenDestination

    /**
     * The list is typed MyhomeTypedDestination<*>, so startRoute is cast, and the cast throws
     * while the object initializes if the start route is of another type. associateBy keeps the
     * last entry for a repeated key, so two destinations with the same route would silently leave
     * only the later one. With the 15 distinct routes listed here, the map has 15 keys.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<MyhomeTypedDestination<*>>(
        CreateMyHomeBottomSheetDestination,
        EditFavoriteBottomSheetDestination,
        RenameHomeBottomSheetDestination,
        MyHomeErrorDialogDestination,
        MyIdDialogDestination,
        OnBoardingScreenDestination,
        AddFavoriteToMyHomeDestination,
        ConfirmMyHomeBottomSheetDestination,
        startRoute as MyhomeTypedDestination<*>,
        MyHomeOtpScreenDestination,
        MyHomePayResultScreenDestination,
        MyHomeScreenDestination,
        PayAllMainScreenDestination,
        PayFinalScreenDestination,
        ProvidersScreenDestination
    ).associateBy { it.route }
}
