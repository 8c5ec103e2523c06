/*
 * A screen with no UI of its own that waits for the mini-app navigation view model to report that
 * navigation is allowed. It then returns to the home screen and posts the mini-app payload on the
 * event bus.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.home.presentation.viewmodel.MiniAppNavigationViewModel
import tj.alif.mobi.home.presentation.viewmodel.impl.MiniAppNavigationViewModelImpl

@Composable
internal fun StartMiniAppScreen(
    id: String = "",
    link: String = "",
    viewModel: MiniAppNavigationViewModel = hiltViewModel<MiniAppNavigationViewModelImpl>(),
    navController: DestinationsNavigator
) {
    val uiStates = viewModel.uiState.collectAsStateWithLifecycle()

    val canNavigateStateWatch = uiStates.value.canNavigate

    // Restarts whenever canNavigate changes and re-reads the latest state, so a change to false
    // does nothing.
    LaunchedEffect(canNavigateStateWatch) {
        val isIntended = uiStates.value.canNavigate
        if (isIntended) {
            // Return to the home screen and let it open the mini app
            navController.popBackStack("home_screen", true)

            // Adds one home entry on top; launchSingleTop and restoreState reuse any existing
            // entry and its saved state, and popUpTo saves the state of entries it pops.
            navController.navigate("home_screen") {
                launchSingleTop = true
                restoreState = true
                popUpTo("home_screen") {
                    saveState = true
                }
            }
            // Posted only after both navigation calls, and only while canNavigate is true.
            EventBus.openMiniApp.postValue(uiStates.value.miniAppPayload)
        }
    }
}
