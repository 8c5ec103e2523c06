/*
 * Registers the "UzTheme" route. Its view model comes from Hilt. Its content collects that view
 * model's state, sets the host activity's bars, and asks once for backgrounds. It then renders
 * UzThemeContent, which sends events back to the view model.
 */
package tj.alif.mobi.profile.presentation.screens.theme.uz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.UzThemeViewModel
import tj.alif.mobi.utils.Utils

object UzThemeRoute : NavRoute<UzThemeViewModel> {
    override fun getRoute(): String = "UzTheme"

    @Composable
    override fun viewModel(): UzThemeViewModel = hiltViewModel()

    @Composable
    override fun Content(viewModel: UzThemeViewModel) {
        val uiState = viewModel.uiState.collectAsState()
        // The cast throws if the screen is hosted by any activity other than HomeActivity.
        val activity = LocalContext.current as HomeActivity
        Utils.setBottomBarState(activity, false)
        activity.statusBarVisibility(true, true)

        // Keyed on Unit, so backgrounds are requested once each time the screen enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.getBackgrounds()
        }

        UzThemeContent(uiState = uiState, eventDispatcher = viewModel::onEventDispatcher)
    }
}
