/*
 * Registers the dark-mode settings screen under the route "theme". A Hilt-provided ThemeViewModel
 * feeds its state flow into ThemeContent inside a scaffold with a back-enabled app bar. User
 * events, including back, go to the view model's onEventDispatcher. While shown, the screen hides
 * the host activity's status bar and bottom bar.
 */
package tj.alif.mobi.profile.presentation.screens.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.profile.presentation.viewmodels.ThemeViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ThemeIntent
import tj.alif.mobi.utils.Utils

object ThemeRoute : NavRoute<ThemeViewModel> {
    override fun getRoute(): String = "theme"

    @Composable
    override fun Content(viewModel: ThemeViewModel) {
        val uiState = viewModel.uiState.collectAsState().value
        // The screen must be hosted in HomeActivity; under any other context this cast throws
        // ClassCastException.
        val homeActivity = LocalContext.current as HomeActivity
        // Called directly in composition, so the status bar and bottom bar are hidden again on
        // every recomposition, not just once.
        homeActivity.statusBarVisibility(false)
        Utils.setBottomBarState(homeActivity, false)
        Surface(color = AlifTheme.colors.background) {
            Scaffold(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                topBar = {
                    ProfileAppBarView(
                        title = stringResource(id = R.string.settings_dark_mode),
                        onBackClick = { viewModel.onEventDispatcher(ThemeIntent.Back) }
                    )
                }
            ) { paddingValues ->
                ThemeContent(paddingValues, uiState, viewModel::onEventDispatcher)
            }
        }
    }

    @Composable
    override fun viewModel(): ThemeViewModel {
        return hiltViewModel()
    }
}
