/*
 * Hosts the app's Compose navigation inside a fragment. The fragment collects the view model's
 * network status and hands it to MainScreen, which builds an animated nav host for RootNavGraph
 * with bottom-sheet support and a bottom bar. One NavController drives the host, the bottom bar's
 * tab switches and the offline handling, which pushes or pops the offline_mode_screen route as the
 * status changes. The bottom bar is shown only while the current destination reports that it has
 * one.
 */
package tj.alif.mobi.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.spec.NavGraphSpec
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.common.networking.NetworkStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.main.navigations.RootNavGraph
import tj.alif.mobi.main.navigations.appNavigationDependencies
import tj.alif.mobi.main.utils.extensions.currentHasBottomBarAsState
import tj.alif.mobi.main.utils.extensions.currentScreenAsState
import tj.alif.mobi.main.utils.generateNavGraphs
import tj.alif.mobi.main.viewmodel.MainFragmentViewModelImpl

/**
 * The UZ shell (the nav graph's homeUzFragment): hosts the compose-destinations RootNavGraph with the bottom bar
 * whose tabs open its nested graphs, and the offline screen while the network is down.
 */
@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment() {

    private val viewModel: MainFragmentViewModelImpl by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed and not merely when it is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    MainScreen(viewModel.networkState.collectAsState())
                }
            }
        }
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
private fun MainScreen(networkStatus: State<NetworkStatus>) {
    val engine = rememberAnimatedNavHostEngine(
        rootDefaultAnimations = RootNavGraphDefaultAnimations.ACCOMPANIST_FADING,
        defaultAnimationsForNestedNavGraph = generateNavGraphs()
    )
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // Registering the bottom-sheet navigator with the controller lets bottom-sheet destinations
    // appear inside the ModalBottomSheetLayout below instead of as full screens.
    val navController = engine.rememberNavController(bottomSheetNavigator)
    val showBottomBar = navController.currentHasBottomBarAsState()
    val currentScreen = navController.currentScreenAsState()
    ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
        Scaffold(
            bottomBar = {
                if (showBottomBar.value) {
                    MainBottomBar(
                        selectedNavigation = currentScreen.value,
                        onNavigationSelected = { navController.navigateToTab(it) }
                    )
                }
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                DestinationsNavHost(
                    navGraph = RootNavGraph,
                    engine = engine,
                    navController = navController,
                    dependenciesContainerBuilder = appNavigationDependencies
                )
            }
        }
    }
    // Runs beside the layout on the same controller, so offline navigation acts on the host's back
    // stack whether or not the bottom bar is shown.
    OfflineModeNavigationSection(navController, networkStatus)
}

/** Opens a tab's graph, keeping one copy of each tab on the back stack and its state when switching back. */
private fun NavController.navigateToTab(graph: NavGraphSpec) {
    navigate(graph.route) {
        launchSingleTop = true
        restoreState = true
        // Popping to the graph's start destination with saveState keeps one tab on the stack at a
        // time. With restoreState, leaving a tab three screens deep and coming back returns to
        // that third screen. launchSingleTop stops a tap on the open tab from stacking a second
        // copy.
        popUpTo(this@navigateToTab.graph.findStartDestination().id) { saveState = true }
    }
}


@Composable
internal fun OfflineModeNavigationSection(controller: NavController, networkStatus: State<NetworkStatus>){
    // Because the effect is keyed on the status value, it restarts on every connectivity change
    // and cancels any run still in progress. Any status other than Connected is treated as
    // offline.
    LaunchedEffect(key1 = networkStatus.value) {
        // Exceptions thrown by the navigation calls are caught below and not rethrown, so they do
        // not escape the effect.
        try {
            if (networkStatus.value != NetworkStatus.Connected){
                val currentDestination =  controller.currentDestination
                // The subway QR screen stays usable while offline
                if (currentDestination!=null && currentDestination.route?.contains("subway_show_qr_screen") == false)
                controller.navigate("offline_mode_screen")
                else controller.popBackStack("offline_mode_screen", true, false)
            }else
                controller.popBackStack("offline_mode_screen", true, false)
        }catch (e: Exception){
            e.stackTrace
        }

    }
}
