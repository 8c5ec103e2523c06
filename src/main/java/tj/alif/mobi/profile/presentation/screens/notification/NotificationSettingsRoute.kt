/*
 * Defines the navigation route that shows the notification settings screen, with its view model
 * supplied by Hilt. During composition it reads the view model's UI state and calls
 * statusBarVisibility(false) and Utils.setBottomBarState(activity, false) on the host activity. It
 * then lays out a themed surface that holds a scaffold with an app bar and the content. Back
 * presses and content events both go to the view model's onEventDispatcher.
 */
package tj.alif.mobi.profile.presentation.screens.notification

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.R
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.NotificationSettingsViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.NotificationIntent
import tj.alif.mobi.utils.Utils

object NotificationSettingsRoute: NavRoute<NotificationSettingsViewModel> {
    override val route: String = "NotificationSettings"

    @Composable
    override fun Content(viewModel: NotificationSettingsViewModel) {
        // Each new uiState value triggers a recomposition, so the screen content always gets the
        // latest state.
        val state = viewModel.uiState.collectAsState().value

        // The cast throws ClassCastException if the current context is not a HomeActivity.
        val activity = LocalContext.current as HomeActivity
        // Because these calls are not wrapped in an effect, they run again on every recomposition.
        activity.statusBarVisibility(false)
        Utils.setBottomBarState(activity, false)

        Surface(
            color = AlifTheme.colors.background
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    ProfileAppBarView(
                        modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                        title = stringResource(R.string.news_notification),
                        maxHeight = 81.dp,
                        onBackClicked = {
                            viewModel.onEventDispatcher(NotificationIntent.Back)
                        }
                    )
                },
            ) { paddingValues ->
                NotificationSettingsScreenContent(paddingValues, state, viewModel::onEventDispatcher)
            }
        }
    }

    @Composable
    override fun viewModel(): NotificationSettingsViewModel {
        // hiltViewModel ties the instance to the current ViewModelStoreOwner, which in navigation
        // is the back stack entry.
        return hiltViewModel()
    }

}
