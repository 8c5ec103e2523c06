/*
 * Shows the safety screen for the "privacy" route. Content reads the view model's UI state and
 * passes false to the activity's status bar and bottom bar helpers. It then draws a scaffold whose
 * app bar back button and body both send intents to the view model's single onEventDispatcher.
 * viewModel needs a composition that provides a ViewModelStoreOwner.
 */
package tj.alif.mobi.profile.presentation.screens.privacy

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import tj.alif.mobi.R
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.PrivacyViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.PrivacyIntent
import tj.alif.mobi.utils.Utils

object PrivacyRoute : NavRoute<PrivacyViewModel> {
    override val route: String = "privacy"

    @Composable
    override fun Content(viewModel: PrivacyViewModel) {
        // collectAsState makes this composable recompose on each new state, and .value takes the
        // current snapshot for this pass.
        val state = viewModel.uiState.collectAsState().value
        // Navigation's findNavController throws IllegalStateException if no NavController is
        // attached to this view or its parents.
        val navController = LocalView.current.findNavController()
        // The cast throws ClassCastException when the screen is hosted by any context other than
        // HomeActivity.
        val activity = LocalContext.current as HomeActivity
        // These calls sit directly in the composable, not in an effect, so they run again on every
        // recomposition.
        activity.statusBarVisibility(false)
        Utils.setBottomBarState(activity, false)
        Surface(color = AlifTheme.colors.background) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    ProfileAppBarView(
                        modifier = Modifier
                            .padding(top = ConstantsUtils.statusBarPadding.dp),
                        titleText = stringResource(R.string.safety),
                        height = 81.dp,
                        startButtonClick = { viewModel.onEventDispatcher(PrivacyIntent.Back) }
                    )
                }
            ) { innerPadding ->
                PrivacyContent(
                    innerPadding = innerPadding,
                    navController = navController,
                    state = state,
                    onEventDispatcher = viewModel::onEventDispatcher
                )
            }
        }
    }

    @Composable
    override fun viewModel(): PrivacyViewModel {
        // Fails fast with an IllegalStateException and this message when no owner is in scope.
        val viewModelStoreOwner = checkNotNull(value = LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model is stored in this owner, so later calls with the same owner get the same
        // instance. The Hilt factory supplies its injected dependencies.
        return viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = createHiltViewModelFactory(viewModelStoreOwner)
        )
    }
}
