/*
 * Turns NavController destination changes into Compose State so that the UI can react to
 * navigation. Each composable helper remembers a mutable state, registers a destination listener
 * inside a DisposableEffect keyed on the controller, and removes that listener when the effect
 * leaves. One helper checks the current route against the fixed bottomBars list. The other maps
 * the destination to its top-level nested graph through navGraph, which walks the destination's
 * parents.
 */
package tj.alif.mobi.main.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.ramcosta.composedestinations.spec.NavGraphSpec
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.DownloadReceiptBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.FilterOperationTypeBottomSheetDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryDetailScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.HistoryMainScreenDestination
import tj.alif.mobi.feature.uz.history.presentation.ui.destinations.MonitoringBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMainScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.ShariaDialogDestination
import tj.alif.mobi.home.presentation.HomeNavGraph
import tj.alif.mobi.home.presentation.destinations.BalanceManageBottomSheetDestination
import tj.alif.mobi.home.presentation.destinations.HomeScreenDestination
import tj.alif.mobi.home.presentation.destinations.WidgetsBottomSheetDestination
import tj.alif.mobi.main.navigations.RootNavGraph
import tj.alif.mobi.transfercategory.presentation.screens.destinations.StartTransferCategoryScreenDestination
import tj.alif.mobi.transfercategory.presentation.screens.destinations.TransferCategoryScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.OfferProviderBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMainScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.StartPaymentScreenDestination

/**
 * Tracks whether the current destination is one of the routes that show the bottom bar
 */
@Composable
internal fun NavController.currentHasBottomBarAsState(): State<Boolean> {
    // Starts as true so the bar is shown before the first destination callback arrives.
    val showBottomBar = remember { mutableStateOf(true) }


    // Keyed on the controller, so a new controller disposes the old listener and registers a fresh
    // one.
    DisposableEffect(this) {
        val target = NavController.OnDestinationChangedListener { _, destination, _ ->
            showBottomBar.value = bottomBars.contains(destination.route)
        }
        // NavController invokes a newly added listener right away with the current destination
        // when its back stack is not empty.
        addOnDestinationChangedListener(target)

        // Removing the listener prevents the controller from holding a reference to state that has
        // left composition.
        onDispose {
            removeOnDestinationChangedListener(target)
        }
    }
    return showBottomBar
}



/**
 * Reports which root-level nested graph the current destination belongs to, defaulting to
 * HomeNavGraph until the first callback arrives.
 */
@Composable
internal fun NavController.currentScreenAsState(): State<NavGraphSpec> {
    val showCurrentScreen = remember { mutableStateOf<NavGraphSpec>(HomeNavGraph) }
    DisposableEffect(this) {
        val target = NavController.OnDestinationChangedListener { _, destination, _ ->
            showCurrentScreen.value = destination.navGraph()
        }
        addOnDestinationChangedListener(target)

        onDispose {
            removeOnDestinationChangedListener(target)
        }
    }

    return showCurrentScreen
}

/**
 * Finds the nested graph of the root graph that contains this destination
 */
internal fun NavDestination.navGraph(): NavGraphSpec{
    // Walks from the destination itself up through its parent graphs and returns the first one
    // whose route equals a nested graph of RootNavGraph, for example a screen inside HomeNavGraph
    // resolves to HomeNavGraph.
    hierarchy.forEach { d ->
        RootNavGraph.nestedNavGraphs.forEach { dd ->
            if (d.route == dd.route) return dd
        }
    }
    // Reached when no ancestor route matches, such as a destination placed directly in the root
    // graph.
    throw RuntimeException("Unknown nav graph for destination $route")
}



/**
 * Includes bottom sheets and dialogs, so the bar stays visible while they are open. Lookup is a
 * linear scan by route string.
 */
internal val bottomBars = arrayListOf(HomeScreenDestination.route, PaymentMainScreenDestination.route,
    InstallmentMainScreenDestination.route, HistoryMainScreenDestination.route,
    TransferCategoryScreenDestination.route, StartPaymentScreenDestination.route,
    StartTransferCategoryScreenDestination.route, MonitoringBottomSheetDestination.route,
    BalanceManageBottomSheetDestination.route, WidgetsBottomSheetDestination.route,
    OfferProviderBottomSheetDestination.route, HistoryDetailScreenDestination.route,
    FilterOperationTypeBottomSheetDestination.route, DownloadReceiptBottomSheetDestination.route,
    ShariaDialogDestination.route)
